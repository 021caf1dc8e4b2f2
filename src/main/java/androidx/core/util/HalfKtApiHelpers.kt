/*
 * Groups static wrappers that construct framework builders and value objects for precomputed text,
 * content info, window insets and inset animations. Other wrappers cast objects to OutcomeReceiver
 * and drive a GnssMeasurementsEvent.Callback by hand. Constructor arguments pass through
 * unchanged, so the framework decides whether to accept nulls or out-of-range values. The two
 * dispatch functions call the callback's methods directly on the caller's thread, in whatever
 * order the caller chooses.
 */
package androidx.core.util

import android.content.ClipData
import android.graphics.Insets
import android.location.GnssMeasurementsEvent
import android.location.GnssMeasurementsEvent.Callback
import android.os.OutcomeReceiver
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

object HalfKtApiHelpers {
    @JvmStatic
    fun asOutcomeReceiver(o: Any?): OutcomeReceiver<*, *>? {
        // Because of the star projections, only the interface itself is checked at run time. Null
        // gives null, and other types throw ClassCastException.
        return o as OutcomeReceiver<*, *>?
    }

    @JvmStatic
    fun createPrecomputedTextParamsBuilder(paint: TextPaint?): PrecomputedText.Params.Builder? {
        return PrecomputedText.Params.Builder(paint)
    }

    @JvmStatic
    fun createContentInfoBuilder(clip: ClipData?, source: Int): ContentInfo.Builder? {
        return ContentInfo.Builder(clip, source)
    }

    @JvmStatic
    fun createContentInfoBuilderFrom(info: ContentInfo?): ContentInfo.Builder? {
        return ContentInfo.Builder(info)
    }

    @JvmStatic
    fun createWindowInsetsBuilder(): WindowInsets.Builder? {
        return WindowInsets.Builder()
    }

    @JvmStatic
    fun createWindowInsetsBuilderFrom(insets: WindowInsets?): WindowInsets.Builder? {
        return WindowInsets.Builder(insets)
    }

    @JvmStatic
    fun createWindowInsetsAnimationBounds(lowerBound: Insets?, upperBound: Insets?): WindowInsetsAnimation.Bounds? {
        return WindowInsetsAnimation.Bounds(lowerBound, upperBound)
    }

    @JvmStatic
    fun createWindowInsetsAnimation(typeMask: Int, interpolator: Interpolator?, durationMillis: Long): WindowInsetsAnimation? {
        return WindowInsetsAnimation(typeMask, interpolator, durationMillis)
    }

    @JvmStatic
    fun getGnssMeasurementsCallbackClass(): Class<*>? {
        // Returns the Java Class of the callback type, not an instance of it.
        return Callback::class.java
    }

    // Intentionally empty.
    @kotlin.jvm.JvmStatic
    fun noOp() {}

    @JvmStatic
    fun dispatchStatusChanged(gnssMeasurementsCallback: Callback, status: Int) {
        // Invokes the callback synchronously and passes the status integer as given, with no
        // mapping.
        gnssMeasurementsCallback.onStatusChanged(status)
    }

    @JvmStatic
    fun dispatchGnssMeasurementsReceived(gnssMeasurementsCallback: Callback, gnssMeasurementsEvent: GnssMeasurementsEvent?) {
        // Also runs synchronously, and a null event reaches the callback unchanged, so the
        // callback's own handling of null decides the outcome.
        gnssMeasurementsCallback.onGnssMeasurementsReceived(gnssMeasurementsEvent)
    }

    // Intentionally empty.
    @kotlin.jvm.JvmStatic
    fun noOpSecond() {}
}

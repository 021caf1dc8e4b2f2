/*
 * Offers three static pass-throughs. One builds a ShortcutInfo.Builder from a context and an id.
 * The other two cast an arbitrary object to a framework listener or callback type, returning null
 * for null and throwing ClassCastException on a type mismatch.
 */
package androidx.core.graphics

import android.content.Context
import android.content.pm.ShortcutInfo
import android.graphics.ImageDecoder.OnHeaderDecodedListener
import android.location.GnssMeasurementsEvent.Callback

object ColorKtApiHelpers {
    @JvmStatic
    fun createShortcutInfoBuilder(context: Context?, id: String?): ShortcutInfo.Builder? {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun asOnHeaderDecodedListener(o: Any?): OnHeaderDecodedListener? {
        return o as OnHeaderDecodedListener?
    }

    @JvmStatic
    fun asGnssMeasurementsCallback(o: Any?): Callback? {
        return o as Callback?
    }

    // Intentionally empty.
    @kotlin.jvm.JvmStatic
    fun noOp() {}
}

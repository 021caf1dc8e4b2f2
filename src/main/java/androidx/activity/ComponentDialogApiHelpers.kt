/*
 * Gathers Android framework calls behind static Kotlin functions on one object. Each function is a
 * single-line pass-through. It builds a framework object, reads one property, writes one field,
 * casts or type-checks a value, or forwards a call. Calls share no state and need no particular
 * order. Because each function is annotated @JvmStatic, Java sees them as static methods on
 * ComponentDialogApiHelpers rather than reaching them through the INSTANCE field.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.inspector.InspectionCompanion
import android.widget.ThemedSpinnerAdapter
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * As a Kotlin object it has a single instance and declares no fields, so calls from different
 * threads share nothing through it.
 */
object ComponentDialogApiHelpers {
    @JvmStatic
    fun createNotificationChannel(id: String?, name: CharSequence?, importance: Int): NotificationChannel {
        // The arguments reach the constructor unchanged and nothing checks id, name or importance
        // here, so any rejection comes from the framework constructor.
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun createJobWorkItem(intent: Intent?): JobWorkItem {
        // Wraps the given intent in a new work item, and a null intent is handed on as is.
        return JobWorkItem(intent)
    }

    /**
     * The nine tint-list getters from here on differ only in parameter type. Each asks the given
     * AppCompat view for its compound drawable tint list and returns the nullable result
     * unchanged, so adding a view type means adding one more forwarder of the same shape.
     */
    @JvmStatic
    fun getAutoCompleteTextViewCompoundDrawableTintList(view: AppCompatAutoCompleteTextView): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getButtonCompoundDrawableTintList(view: AppCompatButton): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getCheckBoxCompoundDrawableTintList(view: AppCompatCheckBox): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getCheckedTextViewCompoundDrawableTintList(view: AppCompatCheckedTextView): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getEditTextCompoundDrawableTintList(view: AppCompatEditText): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getMultiAutoCompleteTextViewCompoundDrawableTintList(view: AppCompatMultiAutoCompleteTextView): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getRadioButtonCompoundDrawableTintList(view: AppCompatRadioButton): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getTextViewCompoundDrawableTintList(view: AppCompatTextView): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getToggleButtonCompoundDrawableTintList(view: AppCompatToggleButton): ColorStateList? {
        return view.getCompoundDrawableTintList()
    }

    /**
     * The nine tint-mode getters mirror the tint-list getters above, one per AppCompat view type,
     * and return the view's compound drawable tint mode as reported, null included.
     */
    @JvmStatic
    fun getAutoCompleteTextViewCompoundDrawableTintMode(view: AppCompatAutoCompleteTextView): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getButtonCompoundDrawableTintMode(view: AppCompatButton): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getCheckBoxCompoundDrawableTintMode(view: AppCompatCheckBox): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getCheckedTextViewCompoundDrawableTintMode(view: AppCompatCheckedTextView): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getEditTextCompoundDrawableTintMode(view: AppCompatEditText): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getMultiAutoCompleteTextViewCompoundDrawableTintMode(view: AppCompatMultiAutoCompleteTextView): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getRadioButtonCompoundDrawableTintMode(view: AppCompatRadioButton): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getTextViewCompoundDrawableTintMode(view: AppCompatTextView): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getToggleButtonCompoundDrawableTintMode(view: AppCompatToggleButton): PorterDuff.Mode? {
        return view.getCompoundDrawableTintMode()
    }

    /**
     * Only constructs the exception and returns it without throwing it, so the caller decides
     * whether and when to throw.
     */
    @JvmStatic
    fun createUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException? {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun asThemedSpinnerAdapter(o: Any?): ThemedSpinnerAdapter? {
        // A null argument yields null. Any non-null object that does not implement
        // ThemedSpinnerAdapter makes the cast throw ClassCastException, so a caller unsure of the
        // type can check with isThemedSpinnerAdapter first.
        return o as ThemedSpinnerAdapter?
    }

    @JvmStatic
    fun asOnBackInvokedCallback(o: Any?): OnBackInvokedCallback? {
        // Follows the same cast rule as asThemedSpinnerAdapter: null maps to null, and a non-null
        // object of another type throws ClassCastException.
        return o as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher? {
        // Reads the dialog's onBackInvokedDispatcher property and returns it without registering
        // any callback.
        return dialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Writes straight into the given Configuration with no copy and no range check, so every
        // holder of that same instance sees the new value.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(layout: CoordinatorLayout, context: Context, styleable: IntArray, attrs: AttributeSet?, typedArray: TypedArray, defStyleAttr: Int, defStyleRes: Int) {
        // Forwards all six arguments in the same order. Only attrs may be null, since Kotlin's
        // types require the other references to be non-null.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun isThemedSpinnerAdapter(o: Any?): Boolean {
        // Returns false for null because an is-check against a non-null type never matches null.
        // For example, isThemedSpinnerAdapter(null) is false while asThemedSpinnerAdapter(null)
        // returns null.
        return o is ThemedSpinnerAdapter
    }
}

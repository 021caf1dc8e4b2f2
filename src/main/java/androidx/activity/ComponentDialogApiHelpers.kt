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

object ComponentDialogApiHelpers {
    @JvmStatic
    fun createNotificationChannel(namespace: String?, content_res: CharSequence?, paceId: Int): NotificationChannel {
        return NotificationChannel(namespace, content_res, paceId)
    }

    @JvmStatic
    fun createJobWorkItem(offset: Intent?): JobWorkItem {
        return JobWorkItem(offset)
    }

    @JvmStatic
    fun getAutoCompleteTextViewCompoundDrawableTintList(compoundDrawableTintList: AppCompatAutoCompleteTextView): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getButtonCompoundDrawableTintList(compoundDrawableTintList: AppCompatButton): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getCheckBoxCompoundDrawableTintList(compoundDrawableTintList: AppCompatCheckBox): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getCheckedTextViewCompoundDrawableTintList(compoundDrawableTintList: AppCompatCheckedTextView): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getEditTextCompoundDrawableTintList(compoundDrawableTintList: AppCompatEditText): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getMultiAutoCompleteTextViewCompoundDrawableTintList(compoundDrawableTintList: AppCompatMultiAutoCompleteTextView): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getRadioButtonCompoundDrawableTintList(compoundDrawableTintList: AppCompatRadioButton): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getTextViewCompoundDrawableTintList(compoundDrawableTintList: AppCompatTextView): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getToggleButtonCompoundDrawableTintList(compoundDrawableTintList: AppCompatToggleButton): ColorStateList? {
        return compoundDrawableTintList.getCompoundDrawableTintList()
    }

    @JvmStatic
    fun getAutoCompleteTextViewCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatAutoCompleteTextView): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getButtonCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatButton): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getCheckBoxCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatCheckBox): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getCheckedTextViewCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatCheckedTextView): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getEditTextCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatEditText): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getMultiAutoCompleteTextViewCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatMultiAutoCompleteTextView): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getRadioButtonCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatRadioButton): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getTextViewCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatTextView): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun getToggleButtonCompoundDrawableTintMode(compoundDrawableTintMode: AppCompatToggleButton): PorterDuff.Mode? {
        return compoundDrawableTintMode.getCompoundDrawableTintMode()
    }

    @JvmStatic
    fun createUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException? {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun asThemedSpinnerAdapter(o: Any?): ThemedSpinnerAdapter? {
        return o as ThemedSpinnerAdapter?
    }

    @JvmStatic
    fun asOnBackInvokedCallback(o: Any?): OnBackInvokedCallback? {
        return o as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher? {
        return dialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun setColorMode(colorMode: Configuration, undefined: Int) {
        colorMode.colorMode = undefined
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(layout: CoordinatorLayout, context: Context, styleable: IntArray, attrs: AttributeSet?, typedArray: TypedArray, defStyleAttr: Int, defStyleRes: Int) {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun isThemedSpinnerAdapter(o: Any?): Boolean {
        return o is ThemedSpinnerAdapter
    }
}

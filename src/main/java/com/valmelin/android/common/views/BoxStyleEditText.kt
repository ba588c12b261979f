/*
 * A compound input view inflates a box-style layout holding a label, an edit field, an error text
 * and a disabled overlay. It fills these from XML attributes. The view exposes methods to show or
 * hide the error, to read or set the text, and to switch enabled styling. It can only be built
 * with an AttributeSet, as in XML inflation.
 */
package com.valmelin.android.common.views

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valmelin.android.R
import app.common.ResourceIds
import app.base.common.ui.binding.LayoutBoxStyleEditTextBinding

class BoxStyleEditText(
    context: Context,
    attr: AttributeSet
): FrameLayout(context,attr) {
   private val binding: LayoutBoxStyleEditTextBinding
   init {
       // The layout is inflated unattached and then added by hand, so the binding wraps the
       // inflated root itself.
       val mainView = LayoutInflater.from(context).inflate(
           R.layout.layout_box_style_edit_text,
           this,
           false)
       addView(mainView)
       binding = LayoutBoxStyleEditTextBinding.bind(mainView)

       // The indices read below depend on the order of ResourceIds.searchIds: 0 error, 1 label, 2
       // hint, 3 lines.
       val typedArray = context.theme.obtainStyledAttributes(
           attr,
           ResourceIds.searchIds,
           0, 0)

       try {
           val labelTxt = typedArray.getString(1)
           labelTxt?.let { binding.label.text = it }
           val hint = typedArray.getString(2)
           hint?.let { binding.editText.hint = it }
           val error = typedArray.getString(0)
           error?.let { binding.error.text = it }

           // When no line count is given, the field keeps a minimum height of one line.
           val lines = typedArray.getInt(3,1)
           binding.editText.minLines = lines
       } finally {
           // The TypedArray is recycled in finally so it is released even if a read throws.
           typedArray.recycle()
       }
   }

    private fun setErrorDisplay(show: Boolean) {
        // GONE also removes the error's space from the layout.
        binding.error.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideError() {
        setErrorDisplay(false)
    }

    fun showError() {
        setErrorDisplay(true)
    }

    fun getEditText(): EditText {
        return binding.editText
    }

    /**
     * This returns the field's live Editable, so changes to it edit the field directly.
     */
    val text: Editable?
        get() {
        return getEditText().text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // When disabled, the text, hint and label share one grey colour and the overlay is shown.
        val textColor = if (enabled) {
            ContextCompat.getColor(binding.root.context, R.color.white)
        } else {
            ContextCompat.getColor(binding.root.context, R.color.disabled_text)
        }

        binding.editText.isEnabled = enabled
        binding.disabledBackground.visibility = if (enabled) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.editText.setTextColor(textColor)
        binding.editText.setHintTextColor(textColor)
        binding.label.setTextColor(textColor)
    }

    /**
     * Setting the message does not show it; call showError separately.
     */
    var errorText: String
        get() = binding.error.text.toString()
        set(message) {
        binding.error.text = message
    }

    fun setText(value: String) {
        binding.editText.setText(value)
    }
}

/*
 * On any focus change in the view tree, updates the field's underline colour and clear button from
 * whether its edit text has focus now.
 */
package aloha.inputfield.listeners

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import com.obvaria.asphalt.aloha.inputfield.AlohaInputField

class InputFocusListener(
    private val inputField: AlohaInputField,
    private val editText: EditText
) : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(view: View?, view2: View?) {
        inputField.updateUnderlineColor(editText.hasFocus())
        inputField.updateClearButton(inputField, editText.hasFocus())
    }
}

/*
 * Sends a click on the pin field to the inner pin edit text by asking it for focus; the edit text
 * is looked up by id on every click.
 */
package aloha.inputfield.listeners

import android.view.View
import com.obvaria.asphalt.aloha.inputfield.AlohaPinInputField
import com.obvaria.asphalt.aloha.inputfield.internal.AlohaPinInputEditText
import com.valmelin.android.R

internal class PinFieldClickListener(private val pinInputField: AlohaPinInputField?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val pinInputEditField: AlohaPinInputEditText =
            pinInputField!!.findViewById(R.id.pin_input_edit_text)
        pinInputEditField.requestFocus()
    }
}

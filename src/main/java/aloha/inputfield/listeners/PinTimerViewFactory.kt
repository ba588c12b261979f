/*
 * Each call inflates a new timer view from the pin timer layout. The pin field supplies the layout
 * params, but the view is not attached to it, so placing it is left to the caller.
 */
package aloha.inputfield.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvaria.asphalt.aloha.inputfield.AlohaPinInputField
import com.valmelin.android.R

class PinTimerViewFactory internal constructor(
    private val pinInputField: AlohaPinInputField,
    private val context: Context
) : () -> View {

    override fun invoke(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.asphalt_aloha_pin_input_field_timer,
            pinInputField,
            false
        )
    }
}

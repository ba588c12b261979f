/*
 * Each call builds a new tiny tertiary-positive button for the given context, with the pin action
 * id and an empty label.
 */
package aloha.inputfield.listeners

import android.content.Context
import com.obvaria.asphalt.aloha.button.AlohaButton
import com.valmelin.android.R

class PinActionButtonFactory internal constructor(private val context: Context) : () -> AlohaButton {

    override fun invoke(): AlohaButton {
        val alohaButton = AlohaButton(context, null).apply {
            id = R.id.pin_input_action
            configure(AlohaButton.ButtonType.TERTIARY_POSITIVE_TINY, "")
        }
        return alohaButton
    }
}

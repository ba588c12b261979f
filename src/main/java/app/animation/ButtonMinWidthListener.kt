package app.animation

import android.view.View
import android.widget.LinearLayout
import com.obvaria.asphalt.aloha.button.AlohaButton
import com.valmelin.android.R

/**
 * Set minimum width of the button container to its current width.
 */
class ButtonMinWidthListener(
        private val button: AlohaButton
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed before changing the width, so a layout pass caused by the new minimum does not
        // run this again.
        v.removeOnLayoutChangeListener(this) // run only once
        button.findViewById<LinearLayout>(R.id.ll_button_container).run {
            minimumWidth = width
        }
    }
}

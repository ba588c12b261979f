/*
 * Gives the view press feedback. On ACTION_DOWN it shrinks to 95% over 100 ms, and on ACTION_UP or
 * ACTION_CANCEL it grows back to full size over 83 ms.
 */
package aloha.card

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.obvaria.asphalt.aloha.card.AlohaBackdropCard

/** Touch listener: scales the view down on press and back up on release. */
class CardTouchListener(
    private val card: AlohaBackdropCard,
    private val view: View,
) : View.OnTouchListener {

    override fun onTouch(touchedView: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val scaleDown = ValueAnimator.ofFloat(1.0f, 0.95f)
            scaleDown.duration = 100L
            scaleDown.addUpdateListener(ScaleDownListener(view))
            scaleDown.start()
            // Returning false leaves the event to the view's own handling, such as clicks.
            return false
        }
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL) {
            return false
        }
        val scaleUp = ValueAnimator.ofFloat(0.95f, 1.0f)
        scaleUp.duration = 83L
        // The 100 ms delay matches the press animation, so a quick tap lets the shrink finish
        // before the view grows back.
        scaleUp.startDelay = 100L
        scaleUp.addUpdateListener(ScaleUpListener(view))
        scaleUp.start()
        return false
    }
}

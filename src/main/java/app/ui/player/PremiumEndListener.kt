/*
 * When its animator ends, resets a GoPlayPremiumVG for another run: confetti progress goes back to
 * zero, the message is shown again and the play count is cleared, all before playAnimation is
 * called.
 */
package app.ui.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.valmelin.android.messaging.view.GoPlayPremiumVG

class PremiumEndListener(
    private val view: GoPlayPremiumVG,
    firstAnimator: ObjectAnimator,
    secondAnimator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        view.confettiView.progress = 0f
        view.messageView.visibility = View.VISIBLE
        view.playCount = 0
        view.playAnimation()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Hides the message view of a GoPlayPremiumVG as soon as its animator starts. INVISIBLE keeps the
 * view's layout space, unlike GONE. End, cancel and repeat events do nothing.
 */
package app.ui.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.valmelin.android.messaging.view.GoPlayPremiumVG

class PremiumHideListener(
    private val view: GoPlayPremiumVG,
    firstAnimator: ObjectAnimator,
    secondAnimator: ObjectAnimator
    ) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.messageView.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

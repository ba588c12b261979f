/*
 * Sets isPlaying to true on a GoPlayPremiumVG when its animator starts. This listener never clears
 * the flag; PremiumFinishListener sets it back to false. Other events do nothing.
 */
package app.ui.player

import android.animation.Animator
import android.animation.ObjectAnimator
import com.valmelin.android.messaging.view.GoPlayPremiumVG

class PremiumStartListener(
    private val view: GoPlayPremiumVG,
    firstAnimator: ObjectAnimator,
    secondAnimator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.isPlaying = true
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

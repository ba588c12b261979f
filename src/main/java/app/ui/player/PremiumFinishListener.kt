/*
 * When its animator ends, sets isPlaying to false on a GoPlayPremiumVG and only then calls
 * onPlayFinished, if one is set. A callback that checks isPlaying therefore sees false.
 */
package app.ui.player

import android.animation.Animator
import android.animation.ObjectAnimator
import com.valmelin.android.messaging.view.GoPlayPremiumVG

class PremiumFinishListener(
    private val view: GoPlayPremiumVG,
    firstAnimator: ObjectAnimator,
    secondAnimator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        view.isPlaying = false
        view.onPlayFinished?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

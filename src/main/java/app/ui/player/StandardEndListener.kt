/*
 * Calls playSlide on a GoPlayStandardVG when its animator ends, which chains the next step after
 * that animation. Start, cancel and repeat events do nothing.
 */
package app.ui.player

import android.animation.Animator
import android.animation.ObjectAnimator
import com.valmelin.android.messaging.view.GoPlayStandardVG

class StandardEndListener(
    private val view: GoPlayStandardVG,
    firstAnimator: ObjectAnimator,
    secondAnimator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        view.playSlide()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}

}

/*
 * Sets isAnimating to true on a GoPlayStandardVG when its animator starts. This listener never
 * clears the flag, and end, cancel and repeat events do nothing.
 */
package app.ui.player

import android.animation.Animator
import android.animation.ObjectAnimator
import com.valmelin.android.messaging.view.GoPlayStandardVG

class StandardStartListener(
    private val view: GoPlayStandardVG,
    firstAnimator: ObjectAnimator,
    secondAnimator: ObjectAnimator
    ) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

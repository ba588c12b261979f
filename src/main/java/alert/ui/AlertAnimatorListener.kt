/*
 * Shows the text view fully transparent when an animation starts, so it can then fade in. The
 * other callbacks do nothing.
 */
package alert.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertAnimatorListener(
    private val alert: AlohaCustomAlert,
    animator: ValueAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        with(alert.binding.tvText) {
            // Alpha is zeroed before the view is made visible, so the text never flashes at full
            // opacity.
            alpha = 0f
            visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}

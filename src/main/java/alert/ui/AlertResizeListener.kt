/*
 * Sets the alert's width on each frame of an integer-valued animator, such as the expand
 * animation.
 */
package alert.ui

import android.animation.ValueAnimator
import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertResizeListener(private val alert: AlohaCustomAlert) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(alert.binding.alert.layoutParams) {
            width = animation.animatedValue as Int
            // Assigning the layout params back makes the view lay itself out again. Changing only
            // the width field would not.
            alert.binding.alert.layoutParams = this
        }
    }
}

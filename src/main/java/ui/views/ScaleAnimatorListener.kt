package ui.views

import android.animation.ValueAnimator
import com.valmelin.android.common.views.CoHostingButton

/**
 * Listener for the animator used by the co-hosting button.
 * @param button to update during the animation.
 */
class ScaleAnimatorListener(private val button: CoHostingButton) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must produce Float values, otherwise the cast throws. Both axes share one
     * value.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        button.scaleX = animation.animatedValue as Float
        button.scaleY = animation.animatedValue as Float
    }
}

package aloha.card

import android.animation.ValueAnimator
import android.view.View

/** Applies the animated value as the view's scale while scaling up. */
class ScaleUpListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The same scale goes on both axes; the cast needs a float animator.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }
}

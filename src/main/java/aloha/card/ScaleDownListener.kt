package aloha.card

import android.animation.ValueAnimator
import android.view.View

/** Applies the animated value as the view's scale while scaling down. */
class ScaleDownListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The cast needs a float animator, such as one from ValueAnimator.ofFloat; both axes get one
     * value so the aspect stays the same.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }
}

package aloha.keyboard.animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Class for scale the view.
 *
 * @property view: The view that needs to be scaled.
 */
internal class ViewScaleUpdateListener(private val view: View?)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires a float animator. A null view is skipped, and both axes get the same
        // value.
        val value: Float = animation.animatedValue as Float
        view?.scaleX = value
        view?.scaleY = value
    }
}

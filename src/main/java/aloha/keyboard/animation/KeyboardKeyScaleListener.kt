package aloha.keyboard.animation

import android.animation.ValueAnimator
import android.view.View
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard

/**
 * Listener class for keyboard key scale animation.
 *
 * @property keyboard: The instance of the keyboard on which animation is performed.
 * @property view: The view to get animated.
 */
class KeyboardKeyScaleListener(
    private val keyboard: AlohaKeyboard?,
    private val view: View?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires a float animator. The same scale goes to both axes, and a null view is
        // skipped.
        val scale: Float = animation.animatedValue as Float
        view?.scaleX = scale
        view?.scaleY = scale
    }
}

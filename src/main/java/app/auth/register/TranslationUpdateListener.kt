package app.auth.register

import android.animation.ValueAnimator
import android.view.View

/**
 * Moves the field sideways to each animated value of one shake step; step numbers the four steps
 * of the invalid-OTP shake.
 */
internal class TranslationUpdateListener(
    private val step: Int,
    private val field: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        field.translationX = animation.animatedValue as Float
    }
}

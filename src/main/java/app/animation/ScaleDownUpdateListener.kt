/*
 * Copies each animated float onto both scaleX and scaleY, shrinking the circular button evenly
 * during CircularTouchListener's press animation.
 */
package app.animation

import android.animation.ValueAnimator
import com.obvaria.asphalt.aloha.button.AlohaCircularButton

class ScaleDownUpdateListener(
        private val circularButton: AlohaCircularButton
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        (animator?.animatedValue as Float).let {
            circularButton.scaleX = it
            circularButton.scaleY = it
        }
    }
}

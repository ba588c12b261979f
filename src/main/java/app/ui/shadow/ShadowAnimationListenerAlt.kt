/*
 * Per animation frame, swaps the alpha byte of the layout's shadow color and repaints the shadow.
 */
package app.ui.shadow

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import com.obvaria.asphalt.aloha.shadow.AlohaShadowLayout

class ShadowAnimationListenerAlt(@JvmField val layout: AlohaShadowLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animated value must be an Int from 0 to 255, or this line throws.
        layout.shadowColor = ColorUtils.setAlphaComponent(layout.shadowColor, (animator.animatedValue as Int))
        layout.drawShadow()
    }
}

/*
 * On each animator frame, replaces only the alpha of the layout's shadow color, keeping its RGB,
 * then redraws the shadow.
 */
package app.ui.shadow

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import com.obvaria.asphalt.aloha.shadow.AlohaShadowLayout

class ShadowAnimationListener(@JvmField val layout: AlohaShadowLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values from 0 to 255; anything else throws from the cast
        // or from ColorUtils.
        layout.shadowColor = ColorUtils.setAlphaComponent(layout.shadowColor, (animator.animatedValue as Int))
        layout.drawShadow()
    }
}

package app.ui.shadow

import android.animation.ValueAnimator
import com.obvaria.asphalt.aloha.shadow.AlohaShadowLayout

class ShadowAnimationListenerAlt(@JvmField val layout: AlohaShadowLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Same rule as the other listener: a non-Int animated value makes this cast throw.
        layout.shadowColor = p0.h.d.a.h(layout.shadowColor, (animator.animatedValue as Int))
        layout.drawShadow()
    }
}

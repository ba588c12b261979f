package app.ui.shadow

import android.animation.ValueAnimator
import com.obvaria.asphalt.aloha.shadow.AlohaShadowLayout

class ShadowAnimationListener(@JvmField val layout: AlohaShadowLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must yield Int values; any other type throws ClassCastException here.
        layout.shadowColor = p0.h.d.a.h(layout.shadowColor, (animator.animatedValue as Int))
        layout.drawShadow()
    }
}

/*
 * When the press scale animation starts, animates the button's shadow alpha from its current value
 * down to 0. It feeds each frame to ShadowAnimationListener and stores the new animator on the
 * shadow layout.
 */
package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.ui.shadow.ShadowAnimationListener
import com.obvaria.asphalt.aloha.button.AlohaCircularButton
import com.obvaria.asphalt.aloha.shadow.AlohaShadowLayout
import com.valmelin.android.R

/**
 * Animates the shadow when the button press animation starts
 */
class ShadowFadeInListener(private val circularButton: AlohaCircularButton)
    : Animator.AnimatorListener {
    
    override fun onAnimationEnd(animator: Animator) {
    }
    
    override fun onAnimationRepeat(animator: Animator) {
    }
    
    override fun onAnimationCancel(animator: Animator) {
    }
    
    override fun onAnimationStart(animator: Animator) {
        val shadowView = circularButton.findViewById<AlohaShadowLayout>(R.id.shadow_layout)
        ValueAnimator.ofInt(shadowView.shadowAlpha, 0).apply {
            addUpdateListener(ShadowAnimationListener(shadowView))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 50
            // Since the listener fires at the start of the 33 ms press scale, this 100 ms delay
            // makes the shadow change begin only after the shrink has finished. It is complete
            // about 150 ms after the press.
            startDelay = 100
            start()
        }.also { shadowView.animator = it }
    }
    
}

/*
 * When the release scale animation ends, animates the shadow alpha from 0 up to the layout's
 * shadowAlpha over 50 ms. It feeds each frame to ShadowAnimationListenerAlt and stores the
 * animator on the shadow layout.
 */
package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.ui.shadow.ShadowAnimationListenerAlt
import com.obvaria.asphalt.aloha.button.AlohaCircularButton
import com.obvaria.asphalt.aloha.shadow.AlohaShadowLayout
import com.valmelin.android.R

/**
 * Animates the shadow when the button release animation ends
 */
class ShadowFadeOutListener(private val circularButton: AlohaCircularButton) : Animator.AnimatorListener {
    
    override fun onAnimationEnd(animator: Animator) {
        val shadowView = circularButton.findViewById<AlohaShadowLayout>(R.id.shadow_layout)
        // Only onAnimationEnd acts, so after the 83 ms release scale this 50 ms animation follows
        // with no delay, about 133 ms after release.
        ValueAnimator.ofInt(0, shadowView.shadowAlpha).apply {
            addUpdateListener(ShadowAnimationListenerAlt(shadowView))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 50
            start()
        }.also { shadowView.animator = it }
    }
    
    override fun onAnimationRepeat(animator: Animator) {
    }
    
    override fun onAnimationCancel(animator: Animator) {
    }
    
    override fun onAnimationStart(animator: Animator) {
    }
    
}

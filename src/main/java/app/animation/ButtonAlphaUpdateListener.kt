/*
 * Copies each frame's animated float onto the button's icon, its text view and its caption, so all
 * three fade together; the animator must produce Float values or the cast fails.
 */
package app.animation

import android.animation.ValueAnimator
import com.obvaria.asphalt.aloha.button.AlohaButton
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

/**
 * Applies the animated alpha to the button's icon, text and caption.
 */
class ButtonAlphaUpdateListener(
        private val button: AlohaButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alphaValue: Float = animation.animatedValue as Float
        button.icon?.alpha = alphaValue
        button.findViewById<AlohaTextView>(R.id.tv_text).alpha = alphaValue
        button.caption?.alpha = alphaValue
    }
}

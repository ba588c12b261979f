package aloha.keyboard.animation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard

/**
 * The class which is responsible for doing scale up/down animation, when a key is pressed or
 * released.
 *
 * @property keyboard: The instance of the keyboard on which the animation has to be performed.
 * @property view: The instance of the view which scale has to be changed.
 */
@SuppressWarnings("ClickableViewAccessibility")
class KeyboardKeyTouchListener(
    private val keyboard: AlohaKeyboard,
    private val view: View
) :
    View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
        // Up, down and cancel return false, so the key's own click handling still gets them; other
        // actions are consumed.
        when (motionEvent.action) {
            MotionEvent.ACTION_UP -> {
                AlohaKeyboard.animateKeyPress(keyboard, view)
                return false
            }
            MotionEvent.ACTION_DOWN -> {
                // Scale to 90% of the original size.
                val scaleDownAnimation = ValueAnimator.ofFloat(1.0f, 0.9f)
                // A quick 33 ms shrink on press.
                scaleDownAnimation.duration = 33L
                scaleDownAnimation.addUpdateListener(ViewScaleUpdateListener(view))
                scaleDownAnimation.start()
                return false
            }
            // Cancel takes the same path as release, so an aborted touch ends like a normal lift.
            MotionEvent.ACTION_CANCEL -> {
                AlohaKeyboard.animateKeyPress(keyboard, view)
                return false
            }
            else -> return true
        }
    }
}

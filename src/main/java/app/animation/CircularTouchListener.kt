/*
 * Plays an AlohaCircularButton's press feedback. On down the button scales from 1 to 0.98 over 33
 * ms, and the shadow animation starts with it. On up or cancel it scales back to 1 over 83 ms, and
 * the shadow animation runs once that ends.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.obvaria.asphalt.aloha.button.AlohaCircularButton

/**
 * The individual listener used for handling button pressed state
 */
class CircularTouchListener(
        private val button: AlohaCircularButton
) : View.OnTouchListener {
    
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Do nothing if button is disabled
        if (button.isDisabled) {
            return true
        }
    
        if (event.action == MotionEvent.ACTION_DOWN) {
            ValueAnimator.ofFloat(1f, 0.98f).apply {
                duration = 33
                addUpdateListener(ScaleDownUpdateListener(button))
                addListener(ShadowFadeInListener(button))
            }.also { it.start() }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            ValueAnimator.ofFloat(0.98f, 1f).apply {
                duration = 83
                addUpdateListener(ScaleUpUpdateListener(button))
                addListener(ShadowFadeOutListener(button))
            }.also { it.start() }
        }
        // Returning false leaves the touch unconsumed, so the button still gets its own click
        // handling.
        return false
    }
}

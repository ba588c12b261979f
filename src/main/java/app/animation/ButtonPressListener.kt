/*
 * Drives an AlohaButton's press feedback from raw touch events. On down it shrinks the container,
 * text, icon and caption; on up or cancel it grows them back. Each scale comes from the button's
 * createScaleAnimation, and all of them run in one AnimatorSet so they start together.
 */
package app.animation

import android.animation.AnimatorSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.obvaria.asphalt.aloha.button.AlohaButton
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

/**
 * The individual listener used for handling button pressed state
 */
class ButtonPressListener(
        private val button: AlohaButton
) : View.OnTouchListener {
    
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Do nothing if button is disabled
        if (button.isDisabled) {
            // Returning true consumes the event while the button is disabled, so no scale plays
            // and the view's own touch handling never sees it.
            return true
        }
    
        if (event.action == MotionEvent.ACTION_DOWN) {
            // background container scale, only for non-full width button
            val background = if (!button.buttonType.name.contains("FULL_WIDTH")) {
                // Full-width types are found by the enum name containing FULL_WIDTH, and their
                // container keeps its size.
                button.createScaleAnimation(button.findViewById<LinearLayout>(R.id.ll_button_container), 1f, 0.98f)
            } else null
            
            // text scale down to button scale
            val scaleText = button.createScaleAnimation(button.findViewById<AlohaTextView>(R.id.tv_text), 1f, 0.95f)
            
            // check for icon, icon may be null
            val scaleIcon = button.icon?.run {
                button.createScaleAnimation(this, 1f, 0.95f)
            }
            
            // with caption
            val scaleCaption = button.caption?.let {
                button.createScaleAnimation(it, 1f, 0.95f)
            }
            
            val animator = AnimatorSet()
            // listOfNotNull drops a missing icon, a missing caption or the skipped full-width
            // background, so only existing views are animated.
            animator.playTogether(listOfNotNull(background, scaleText, scaleIcon, scaleCaption))
            animator.start()
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            val background = if (!button.buttonType.name.contains("FULL_WIDTH")) {
                // These scales mirror the press ones: the container goes from 0.98 back to 1 and
                // the rest from 0.95 back to 1.
                button.createScaleAnimation(button.findViewById<LinearLayout>(R.id.ll_button_container), 0.98f, 1f)
            } else null
    
            val scaleText = button.createScaleAnimation(button.findViewById<AlohaTextView>(R.id.tv_text), 0.95f, 1f)
    
            val scaleIcon = button.icon?.let { button.createScaleAnimation(it, 0.95f, 1f) }
    
    
            val scaleCaption = button.caption?.let {
                button.createScaleAnimation(it, 0.95f, 1f)
            }
    
            val animator = AnimatorSet()
            animator.playTogether(listOf(background, scaleText, scaleIcon, scaleCaption).filterNotNull())
            animator.start()
        }
        // Returning false leaves the event unconsumed, so the view can still handle it, for
        // example as a click.
        return false
    }
}

/*
 * Reacts to focus changes on the OTP screen. Gaining focus hands setup to the fragment's
 * setupKeyboard. Losing focus slides the custom phone keypad's root container down by 400 pixels
 * over 80 ms, attaches a hide listener with announceHidden off, and detaches the keypad's key
 * listener.
 */
package app.auth.register

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import aloha.keyboard.animation.KeyboardHideAnimatorListener
import com.valmelin.android.R
import com.valmelin.android.auth.ui.fragment.VerifyOTPFragment

class KeyboardFocusListener(private val fragment: VerifyOTPFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.setupKeyboard()
            return
        }

        fragment.fragmentVerifyOTPBinding.phoneKeyboard.apply {
            // Slide the keyboard down out of view
            ObjectAnimator.ofFloat(
                findViewById<ConstraintLayout>(R.id.keyboard_root_container),
                View.TRANSLATION_Y,
                0f,
                400f
            ).also { objectAnimator ->
                objectAnimator.duration = 80L
                objectAnimator.interpolator = LinearInterpolator()
                objectAnimator.addListener(KeyboardHideAnimatorListener(this, announceHidden = false))
                objectAnimator.start()
            }
            // This is cleared right after start() rather than in an end callback, so the listener
            // is already detached while the slide is still running.
            keyPressedListener = null
        }
    }
}

package aloha.keyboard.animation

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard
import com.valmelin.android.R
import aloha.card.ToastAnimationListener.ToastHelper

/**
 * Listener class for keyboard hide animation.
 *
 * @property keyboard: The instance of the keyboard on which hide animation is performed.
 * @property announceHidden: Determines whether to make an announcement of keyboard hidden or not.
 */
class KeyboardHideAnimatorListener(private val keyboard: AlohaKeyboard?,
    private val announceHidden: Boolean) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        // Requires a non-null keyboard.
        val keyboardRootContainer: ConstraintLayout =
            keyboard!!.findViewById(R.id.keyboard_root_container)
        // The container is hidden only at the end, so it stays visible while the hide animation
        // plays.
        ToastHelper.makeViewGone(keyboardRootContainer)

        // The hidden announcement comes after the view is gone, and only when requested.
        if (announceHidden) {
            ToastHelper.sendAccessibilityAnnouncement(
                keyboard.context, keyboard.javaClass,
                keyboard.resources.getString(R.string.accessibilityKeyboardHidden))
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }
}

/*
 * Scrolls the chat fragment to its newest message when an attached animation ends, but only while
 * the fragment's autoScroll flag is set; start, cancel and repeat do nothing.
 */
package app.chat.ui

import android.animation.Animator
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class FragmentAnimatorListener(val fragment: LiveStreamPublicChatFragment): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        if (fragment.autoScroll) {
            fragment.scrollToBottom()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}

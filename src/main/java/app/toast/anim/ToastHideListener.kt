/*
 * When the animation it listens to ends, clears the shared pendingRunnable and sets the view to
 * GONE; the cancel, repeat and start callbacks do nothing.
 */
package app.toast.anim

import android.animation.Animator
import android.view.View
import app.ui.util.pendingRunnable

class ToastHideListener(val view: View) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        pendingRunnable = null
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}

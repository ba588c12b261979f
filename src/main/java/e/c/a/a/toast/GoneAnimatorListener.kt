/*
 * When its animation ends, clears the shared pendingRunnable and hides the view as GONE through
 * setVisibilityAnimated. It ignores start, cancel and repeat.
 */
package e.c.a.a.toast

import android.animation.Animator
import android.view.View
import aloha.card.ToastAnimationListener.ToastHelper.setVisibilityAnimated
import app.ui.util.pendingRunnable

class GoneAnimatorListener(@JvmField val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        pendingRunnable = null
        view.setVisibilityAnimated(View.GONE, true)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

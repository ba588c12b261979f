package app.progress

import android.animation.Animator
import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar

/**
 * Restarts the progress animation when it ends. It relies on lastUpdateTime, which
 * ProgressStartTimeListener stamps when the animation starts.
 */
internal class ProgressCompletionListener(private val progressBar: AlohaProgressBar) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val current = System.currentTimeMillis()
        // A restart needs a full animationDuration to have passed since the start. For example,
        // with a 1000 ms duration and a start at t=5000, an end at 6000 restarts, but an end at
        // 5500 does not. The bar must also still have an update listener and be attached to a
        // parent and a window.
        if ((current - progressBar.lastUpdateTime) >= progressBar.animationDuration &&
            progressBar.updateListener != null &&
            progressBar.parent != null &&
            progressBar.isAttachedToWindow
        ) {
            AlohaProgressBar.restartAnimation(progressBar)
        }
    }

}

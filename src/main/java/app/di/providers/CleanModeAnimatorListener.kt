/*
 * Keeps the clean-mode indicator in step with a view animation: with the clean-mode flag set it
 * appears only once the animation ends, otherwise it is hidden as soon as the animation starts.
 */
package app.di.providers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.valmelin.android.streaming.ui.StreamingActivity

class CleanModeAnimatorListener(
    private val activity: StreamingActivity,
    private val cleanMode: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (cleanMode) {
            activity.activityStreamingBinding.cleanModeIndicator.visibility = View.VISIBLE
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (!cleanMode) {
            activity.activityStreamingBinding.cleanModeIndicator.visibility = View.GONE
        }
    }
}

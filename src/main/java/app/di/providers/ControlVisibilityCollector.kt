/*
 * Keeps the stop-stream button and the invite control in step with the view model's
 * controlsVisible flow while the activity is resumed, fading the button in or out with a property
 * animator. Visibility changes are tied to animation callbacks. The button becomes VISIBLE when a
 * fade starts and GONE only when a fade-out ends, and the invite control follows it, shown only
 * when the activity enables it.
 */
package app.di.providers

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.common.repeatOnLifecycle
import com.valmelin.android.streaming.ui.StreamingActivity
import kotlinx.coroutines.flow.collect

class ControlVisibilityCollector(
    private val activity: StreamingActivity
) {
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.viewModel.controlsVisible.collect {
                val isViewVisible =
                    activity.activityStreamingBinding.stopStream.isVisible
                // The button's current visibility is compared with the emitted value, so values
                // that are already applied start no animation.
                if (isViewVisible != it) {
                    if (it) {
                        // ViewCompat.animate hands back the view's one property animator, so
                        // setListener replaces the listener from an earlier fade, and the new fade
                        // continues from the current alpha.
                        val animator = ViewCompat.animate(activity.activityStreamingBinding.stopStream)
                        animator.alpha(1f)
                        val listener = object : ViewPropertyAnimatorListenerAdapter() {
                            override fun onAnimationStart(view: View) {
                                view.visibility = View.VISIBLE
                                activity.activityStreamingBinding.inviteLanriTor.visibility =
                                    if (activity.isInviteLanriTorEnabled) View.VISIBLE else View.GONE
                            }
                        }
                        // The listener is attached only while the animated view is still referenced
                        animator.setListener(listener)
                    } else {
                        val animator = ViewCompat.animate(activity.activityStreamingBinding.stopStream)
                        animator.alpha(0f)
                        val listener = object : ViewPropertyAnimatorListenerAdapter() {
                            override fun onAnimationEnd(view: View) {
                                view.visibility = View.GONE
                                activity.activityStreamingBinding.inviteLanriTor.visibility =
                                    View.GONE
                            }

                            // The fade-out also sets VISIBLE at its start, so the button stays
                            // drawn while its alpha falls to 0.
                            override fun onAnimationStart(view: View) {
                                view.visibility = View.VISIBLE
                                activity.activityStreamingBinding.inviteLanriTor.visibility =
                                    if (activity.isInviteLanriTorEnabled) View.VISIBLE else View.GONE
                            }
                        }
                        animator.setListener(listener)
                    }
                }
            }
        }
    }
}

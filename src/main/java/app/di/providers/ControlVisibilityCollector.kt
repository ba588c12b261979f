package app.di.providers

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.common.repeatOnLifecycle
import com.valmelin.android.streaming.ui.StreamingActivity
import kotlinx.coroutines.flow.collect

/**
 * Keeps the stop and invite co-host buttons in step with the view model's control-visibility flow.
 */
class ControlVisibilityCollector(
    private val activity: StreamingActivity
) {
    suspend operator fun invoke() {
        // Collection is tied to the RESUMED state.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.viewModel.controlVisibilityFlow.collect {
                val isViewVisible =
                    activity.activityStreamingBinding.stopStream.isVisible
                // Animates only on a real change, so repeated equal values don't restart the
                // animation.
                if (isViewVisible != it) {
                    if (it) {
                        val animator = p0.h.j.p.b(activity.activityStreamingBinding.stopStream)
                        animator.a(1f)
                        val listener = object : p0.h.j.z() {
                            override fun c(view: View) {
                                // The invite button shows only when the flag is exactly true. Null
                                // or false hide it.
                                view.visibility = View.VISIBLE
                                activity.activityStreamingBinding.inviteLanriTor.visibility =
                                    if (activity.isInviteLanriTorEnabled.value == true) View.VISIBLE else View.GONE
                            }
                        }
                        // The listener is attached only while the animated view is still referenced
                        animator.a.get()?.let { view -> animator.e(view, listener) }
                    } else {
                        val animator = p0.h.j.p.b(activity.activityStreamingBinding.stopStream)
                        animator.a(0f)
                        // Both callbacks are overridden here. b hides both buttons. c shows the
                        // stop button and re-checks the invite flag.
                        val listener = object : p0.h.j.z() {
                            override fun b(view: View) {
                                view.visibility = View.GONE
                                activity.activityStreamingBinding.inviteLanriTor.visibility =
                                    View.GONE
                            }

                            override fun c(view: View) {
                                view.visibility = View.VISIBLE
                                activity.activityStreamingBinding.inviteLanriTor.visibility =
                                    if (activity.isInviteLanriTorEnabled.value == true) View.VISIBLE else View.GONE
                            }
                        }
                        animator.a.get()?.let { view -> animator.e(view, listener) }
                    }
                }
            }
        }
    }
}

/*
 * Disables the start streaming button, then launches StartStreamingJob in the activity's lifecycle
 * scope, where it waits until the activity is at least started.
 */
package app.di.providers

import androidx.lifecycle.lifecycleScope
import com.valmelin.android.streaming.ui.StreamingActivity

class DisableStartButtonAction(
    val activity: StreamingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.activityStreamingBinding.startStreamingBtn.apply {
            isEnabled = false
            activity.lifecycleScope.launchWhenStarted {
                StartStreamingJob(
                    activity
                ).invoke()
            }
        }
    }
}

package app.di.providers

import com.valmelin.android.streaming.ui.StreamingActivity

/**
 * Closes the streaming screen's two-button alert.
 */
class DismissAction(private val activity: StreamingActivity) {
    fun run() {
        activity.activityStreamingBinding.twoButtonAlert.fadeOutAndHide()
    }
}

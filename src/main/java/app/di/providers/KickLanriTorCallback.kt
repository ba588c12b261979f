package app.di.providers

import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.ui.StreamingActivity

/**
 * Kicks the invited user from the given session, then hides the stream controls.
 */
class KickLanriTorCallback(
    private val activity: StreamingActivity,
    private val response: StreamingEvents.KickLanriTorResponse,
    private val sessionId: String
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.kick(
            response.userIdToInvite, sessionId
        )

        activity.activityStreamingBinding.streamControls.hide()
    }
}

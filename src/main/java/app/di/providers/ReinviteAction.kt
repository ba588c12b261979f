package app.di.providers

import analytics.events.InviteSentEvent
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.ui.StreamingActivity

/**
 * The re-invite CTA of the alert shown when a co-host drops out: invites that user again and
 * records the invite. The name is read when the action is built, before the kick handler clears
 * it from the view model.
 */
class ReinviteAction(
    private val activity: StreamingActivity,
    private val event: StreamingEvents.KickLanriTorResponse,
    val kickMessage: String,
) {
    private val lanriTorName = activity.viewModel.hostName

    fun run() {
        activity.viewModel.inviteLanriTor(event.userIdToInvite, lanriTorName)
        val streamingActivityArgs = activity.streamingActivityArgs
        activity.trackEvent(
            InviteSentEvent(
                performerUserId = streamingActivityArgs.performerUserId,
                eventId = streamingActivityArgs.eventId,
                eventTitle = streamingActivityArgs.eventTitle,
                performerSessionId = StreamingActivity.sessionId,
                inviteeUserId = event.userIdToInvite,
            )
        )
    }
}

/*
 * Runs as a no-argument callback that removes every LanritorInviteAlert for the invited user from
 * the activity's alert section and asks the view model to send the invite with the stored key. It
 * then tracks an InviteSentEvent built from the activity's streaming arguments and the shared
 * session id.
 */
package app.di.providers

import analytics.events.InviteSentEvent
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.ui.StreamingActivity
import app.lanritor.invite.LanritorInviteAlert

/**
 * Clears the pending invite alerts for one user, sends the lanritor invite, then records the event.
 */
class ClearInviteAlertsAction(
    private val activity: StreamingActivity,
    private val response: StreamingEvents.InviteUserAsLanriTorResponse,
    private val inviteKey: String
) : () -> Unit {
    override fun invoke() {
        // The type check lets userId be read on the alert, and every alert for that user is
        // collected. An empty match leaves the section unchanged.
        val newAlerts = activity.lanriTorInviteAlertSection.groups.filter {
            it is LanritorInviteAlert && it.userId == response.userIdToInvite
        }
        newAlerts.forEach {
            (it as LanritorInviteAlert).dismissAlerts()
        }
        activity.lanriTorInviteAlertSection.removeAll(newAlerts)
        activity.viewModel.inviteLanriTor(response.userIdToInvite, inviteKey)

        activity.trackEvent(
            InviteSentEvent(
                performerUserId = activity.streamingActivityArgs.performerUserId,
                eventId = activity.streamingActivityArgs.eventId,
                eventTitle = activity.streamingActivityArgs.eventTitle,
                performerSessionId = StreamingActivity.sessionId,
                inviteeUserId = response.userIdToInvite
            )
        )
    }
}

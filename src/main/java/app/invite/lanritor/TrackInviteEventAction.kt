/*
 * Given an invite type, this asks the invite view model to invite the contact by name. It then
 * sends an InviteSentEvent built from the streaming activity's arguments, its sessionId and the
 * same invite type.
 */
package app.invite.lanritor

import analytics.events.InviteSentEvent
import com.valmelin.android.streaming.ui.StreamingActivity

class TrackInviteEventAction(
    trackingInfo: LanriTorContact, private val fragment: InviteLanriTorFragment,
    label: String,
    private val activity: StreamingActivity,
) : (Any?) -> Unit {
    private val trackingInfo = trackingInfo
    override fun invoke(it: Any?) {
        // The argument must be a Number, so an Int 2 becomes 2L. A null or non-Number argument
        // throws here before either call is made.
        val inviteType = (it as Number).toLong()
        fragment.inviteViewModel.inviteLanriTor(inviteType, trackingInfo.name.toString())
        // Tracking is recorded only after the invite request has been issued.
        fragment.valmeLinEventsTracker.onEvent(
            InviteSentEvent(
                activity.getStreamingActivityArgs().performerUserId,
                activity.getStreamingActivityArgs().eventId,
                activity.getStreamingActivityArgs().eventTitle,
                StreamingActivity.sessionId,
                inviteType
            )
        )
    }
}

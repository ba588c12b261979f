/*
 * Callback that manually kicks the user named in a kick response, then hides the controls.
 */
package app.di.providers

import com.valmelin.android.streaming.domain.events.StreamingEvents
import profile.kick.KickReason
import com.valmelin.android.streaming.ui.StreamingActivity

class KickLanriTorCallback(
    private val activity: StreamingActivity,
    private val response: StreamingEvents.KickLanriTorResponse,
    private val sessionId: String
) : () -> Unit {
    override fun invoke() {
        // The name comes from the invited-user map and falls back to an empty string when the id
        // has no entry.
        activity.viewModel.kickLanriTor(
            response.userIdToInvite,
            activity.viewModel.invitedUserNames[response.userIdToInvite].orEmpty(),
            KickReason.MANUAL_KICK,
        )

        activity.viewModel.updateControlVisibility(false)
    }
}

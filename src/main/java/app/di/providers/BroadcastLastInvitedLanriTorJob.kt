package app.di.providers

import app.streaming.ui.StreamingViewModel
import com.valmelin.android.streaming.domain.events.StreamingEvents

class BroadcastLastInvitedLanriTorJob(
    private val viewModel: StreamingViewModel,
    private val response: StreamingEvents.InviteUserAsLanriTorResponse
) {
    /**
     * Passes the response unchanged to inviteResponseFlow, not the lanritorResponseFlow used for
     * errors.
     */
    suspend fun invoke() {
        viewModel.inviteResponseFlow.emit(response)
    }
}

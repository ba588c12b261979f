package app.di.providers

import app.streaming.ui.StreamingViewModel
import com.valmelin.android.streaming.domain.events.StreamingEvents

class BroadcastInviteErrorJob(
    private val viewModel: StreamingViewModel,
    private val response: StreamingEvents.InviteUserAsLanriTorResponse
) {
    /**
     * Passes the response unchanged to lanritorResponseFlow; invoke suspends as long as emit does.
     */
    suspend fun invoke() {
        viewModel.lanritorResponseFlow.emit(response)
    }
}

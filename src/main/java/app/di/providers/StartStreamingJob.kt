/*
 * Starts the broadcast for the activity's event and shows its progress on the start button. It
 * stores the event id in vanguardUseCase.pendingMessage and then collects the results of the start
 * operation. An empty result puts the button into loading and disables it, success records an
 * analytics event, and failure shows the error dialog and restores the button.
 */
package app.di.providers

import analytics.events.StartStreamClickEvent
import app.result.model.Result
import com.valmelin.android.streaming.domain.models.StartStreamingRequestBody
import invite.timer.error.InviteTimerError
import com.valmelin.android.streaming.ui.StreamingActivity
import kotlinx.coroutines.flow.collect

class StartStreamingJob(private val activity: StreamingActivity) {
    
    suspend fun invoke() {
        val viewModel = activity.viewModel
        val eventId = activity.streamingActivityArgs.eventId
        val orientation = activity.getOrientationName()

        // Remember the event so that stopping the stream targets it
        viewModel.vanguardUseCase.pendingMessage = eventId
        // Operation code 0 here and 1 in StopStreamingJob go to the same executeStreamingOperation
        // call, and only the start call sends a body, which carries the current orientation name.
        viewModel.vanguardUseCase.executeStreamingOperation(
            eventId,
            0,
            StartStreamingRequestBody(orientation)
        ).collect { result ->
            when (result) {
                is Result.Empty -> {
                    // Show loading state
                    activity.activityStreamingBinding.startStreamingBtn.showLoading()
                    activity.activityStreamingBinding.startStreamingBtn.isEnabled = false
                }
                
                is Result.Success<*> -> {
                    // The orientation is read again at success time, so if it changes while the
                    // start call runs, the event reports the new one.
                    activity.trackEvent(
                        StartStreamClickEvent(
                            liveEventID = activity.streamingActivityArgs.eventId,
                            liveEventTitle = activity.streamingActivityArgs.eventTitle,
                            orientation = activity.getOrientationName()
                        )
                    )

                }

                is Result.Failure -> {
                    activity.errorDialogPresenter.showStreamingError(result.error as InviteTimerError)
                    activity.activityStreamingBinding.startStreamingBtn.isEnabled = true
                    activity.activityStreamingBinding.startStreamingBtn.hideLoading()
                }
            }
        }
    }
}

/*
 * Ends the broadcast and closes the screen on success. It issues the stop operation for the event
 * id held in vanguardUseCase.pendingMessage and hands each result to the view model's
 * stopStreamingCoroutine before reacting to it. On success it leaves the RTC channel, logs an
 * ended event and an analytics event, then finishes the activity with RESULT_OK. A failure shows
 * the error dialog and keeps the activity open.
 */
package app.di.providers

import analytics.events.StopStreamingClickEvent
import android.app.Activity
import app.result.model.Result
import com.telvazo.beacon.model.Event
import invite.timer.error.InviteTimerError
import com.valmelin.android.streaming.ui.StreamingActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class StopStreamingJob(private val activity: StreamingActivity) {
    
    suspend fun invoke() {
        val viewModel = activity.viewModel
        // pendingMessage is set by StartStreamingJob, so that job must run first. onEach runs
        // before collect, so stopStreamingCoroutine sees every result, including empty and failure
        // ones, before the UI handling below.
        viewModel.vanguardUseCase.executeStreamingOperation(viewModel.vanguardUseCase.pendingMessage, 1, null)
            .onEach { viewModel.stopStreamingCoroutine(it) }
            .collect { result ->
            when (result) {
                is Result.Empty -> {
                }
                
                is Result.Success<*> -> {
                    val agoraHandler = activity.viewModel.agoraHandler
                    // leaveChannel is called only when the engine reports ready, so stopping
                    // without an initialised engine still logs and finishes.
                    if (agoraHandler.engineReady) {
                        agoraHandler.rtcEngine.leaveChannel()
                    }

                    activity.beacon.logEvent(
                        Event(
                            activity.streamingActivityArgs.eventId,
                            "LIVE_EVENT",
                            "ENDED",
                            "VALMELIN_BROADCAST_PAGE",
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                                // The pattern writes a literal Z, so the zone must be UTC for that
                                // suffix to hold; the default zone would give local time marked as
                                // UTC.
                                timeZone = TimeZone.getTimeZone("UTC")
                            }.format(
                                Date(System.currentTimeMillis())
                            ),
                            mapOf(
                                "title" to activity.streamingActivityArgs.eventTitle
                            )
                        )
                    )
                    activity.trackEvent(
                        StopStreamingClickEvent(
                            liveEventID = activity.streamingActivityArgs.eventId,
                            liveEventTitle = activity.streamingActivityArgs.eventTitle
                        )
                    )
                    
                    // Finish the activity
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                
                is Result.Failure -> {
                    // Show error message
                    activity.errorDialogPresenter.showStreamingError(result.error as InviteTimerError)
                }
            }
        }
    }
}

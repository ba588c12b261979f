/*
 * Reacts to events from the real-time streaming engine on the streaming screen. A co-host whose
 * connection dropped is kicked, engine errors open an error dialog, and the stream's video
 * configuration decides the screen orientation. First-frame decode events are accepted and
 * ignored.
 */
package app.di.providers

import android.content.pm.ActivityInfo
import androidx.lifecycle.lifecycleScope
import invite.timer.error.InviteTimerError
import app.error.model.ApiFailure
import profile.kick.KickReason
import app.stream.rtc.StreamEvent
import com.valmelin.android.R
import com.valmelin.android.streaming.ui.StreamingActivity
import io.agora.rtc.Constants
import io.agora.rtc.video.VideoEncoderConfiguration
import timber.log.Timber

class RtcEventsHandler(private val activity: StreamingActivity) {
    suspend operator fun invoke(it: StreamEvent) {
        when (it) {
            is StreamEvent.UserOffLineEvent -> {
                Timber.d("on user lanritor left ${it.uid} ${it.reason}")
                // Only dropped connections trigger a kick, and other offline reasons are only
                // logged. The user is matched by channel uid in the current host list, and nothing
                // happens when no entry matches.
                if (it.reason == Constants.USER_OFFLINE_DROPPED) {
                    val hostListItem =
                        activity.viewModel.hostListState.value.find { item -> item.userIdInAgoraChannel == it.uid }
                    if (hostListItem != null) {
                        activity.kickLanriTor(
                            hostListItem.userIdInStream.toLong(),
                            hostListItem.userName,
                            KickReason.DISCONNECTION
                        )
                    }
                }
            }

            is StreamEvent.FirstRemoteVideoDecodedEvent -> {
            }

            is StreamEvent.ErrorEvent -> {
                Timber.e("onError: ${it.errorCode}")
                // The dialog carries the engine's error code, with the generic error title as its
                // message.
                activity.errorDialogPresenter.showStreamingError(
                    InviteTimerError.RtcError(
                        ApiFailure(
                            code = it.errorCode,
                            message = activity.getString(R.string.default_error_title),
                            error = null
                        )
                    )
                )
            }

            is StreamEvent.VideoConfigurationEvent -> {
                // Fixed portrait locks the screen to sensor portrait and launches the monitoring
                // dialog job, which runs while the activity is at least STARTED. Each portrait
                // event launches a new job, and every other orientation mode is treated as
                // landscape.
                activity.requestedOrientation =
                    if (it.videoOrientation == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT) {
                        activity.isLandscape = false
                        activity.lifecycleScope.launchWhenStarted { StreamMonitoringDialogJob(activity).invoke() }
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        activity.isLandscape = true
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                // The live logo shows the preview label in both orientations.
                activity.layoutStreamViewCountBinding.liveLogo.text =
                    activity.getString(R.string.preview)
            }
        }
    }

}

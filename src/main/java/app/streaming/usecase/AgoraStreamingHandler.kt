/*
 * Bridges Agora RTC engine callbacks to the app and sets the engine up for a live broadcast.
 * Remote audio and video state changes go straight to the optional userStatusListener.
 * Decoded-frame, user-offline and video-configuration events are sent into rtcEventsChannel. Both
 * coroutineScope and rtcEngine are lateinit, so they must be assigned before configEngine runs or
 * any channel-forwarding callback fires.
 */
package app.streaming.usecase

import com.valmelin.android.streaming.domain.models.AgoraAudioConfig
import agora.engine.AgoraConstants
import agora.events.RtcEventDispatcher
import agora.events.RtcEventListener
import agora.events.WatermarkConfig
import agora.stats.RemoteStatsRegistry
import app.chat.listener.ChatStatusListener
import app.chat.status.MediaStatus
import app.stream.rtc.StreamEvent
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class AgoraStreamingHandler constructor(
    val engineConfig: WatermarkConfig,
    val statsManager: RemoteStatsRegistry,
    open val agoraEventHandler: RtcEventDispatcher,
    val rtcEventsChannel: Channel<StreamEvent>
) : RtcEventListener {

    /**
     * Used only to launch channel sends from engine callbacks, so it must be set before those
     * callbacks arrive.
     */
    lateinit var coroutineScope: CoroutineScope
    lateinit var rtcEngine: RtcEngine
    var engineReady = false
    private var state: Int = 0


    /**
     * Nullable, so status callbacks are dropped while no listener is attached.
     */
    open var userStatusListener: ChatStatusListener? = null

    override fun remoteVideoResumed(uid: Int) {
        userStatusListener?.onStatusCleared(uid, MediaStatus.NORMAL)
    }

    override fun remoteVideoMuted(uid: Int) {
        userStatusListener?.onStatusCleared(uid, MediaStatus.MUTED)
    }

    override fun firstRemoteVideoDecoded(
        uid: Int,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        // Each callback launches its own coroutine, so the engine callback returns without waiting
        // for the channel to accept the event.
        coroutineScope.launch {
            rtcEventsChannel.send(
                StreamEvent.FirstRemoteVideoDecodedEvent(
                    uid,
                    width,
                    height,
                    elapsed
                )
            )
        }
    }

    override fun userOffline(uid: Int, reason: Int) {
        coroutineScope.launch {
            rtcEventsChannel.send(StreamEvent.UserOffLineEvent(uid, reason))
        }
    }


    override fun userJoined(uid: Int, elapsed: Int) {

        Timber.d("AGORA: on user joined ${uid} ${elapsed}")
    }


    /**
     * Audio changes go through onStatusChanged, whereas the video callbacks use onStatusCleared
     * with the same MediaStatus values.
     */
    override fun remoteAudioStopped(uid: Int) {
        userStatusListener?.onStatusChanged(uid, MediaStatus.HAS_PROBLEMS)
    }

    override fun remoteAudioResumed(uid: Int) {
        userStatusListener?.onStatusChanged(uid, MediaStatus.NORMAL)
    }

    override fun remoteAudioMuted(uid: Int) {
        userStatusListener?.onStatusChanged(uid, MediaStatus.MUTED)
    }

    override fun remoteVideoStopped(uid: Int) {
        userStatusListener?.onStatusCleared(uid, MediaStatus.HAS_PROBLEMS)
    }

    /**
     * Suspends until the video configuration event has been sent, since configVideoAndStartPreview
     * sends it directly rather than in a launched coroutine.
     */
    suspend fun configEngine(
        orientationType: String,
        watermarkPath: String,
        audioConfig: AgoraAudioConfig
    ) {
        // call setChannelProfile before setting your client role by call setClientRole;
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)



        // Video is enabled before the encoder is configured and the preview started below.
        rtcEngine.enableVideo()

        configVideoAndStartPreview(orientationType)


        rtcEngine.addVideoWatermark(
            watermarkPath,
            engineConfig.watermarkOptions
        )


        rtcEngine.setBeautyEffectOptions(
            true,
            AgoraConstants.beautyOptions
        )











        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        rtcEngine.setAudioProfile(
            audioConfig.audioProfileInt,
            audioConfig.audioScenarioInt
        )


    }


    suspend fun configVideoAndStartPreview(orientationType: String) {
        // widthPixels and heightPixels on engineConfig serve here as indexes, not pixel counts:
        // widthPixels picks the videoDimensions entry and heightPixels holds the orientation's
        // position in orientationNames.
        engineConfig.widthPixels =
            0 //index of videoDimensions array

        // indexOf returns -1 when orientationType is not in orientationNames, for example a
        // misspelled name.
        engineConfig.heightPixels =
            AgoraConstants.orientationNames.indexOf(orientationType)

        var videoDimension =
            AgoraConstants.videoDimensions[engineConfig.widthPixels]
        val fRate: VideoEncoderConfiguration.FRAME_RATE =
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30


        // Only index 0 selects fixed portrait; any other value selects fixed landscape, so both a
        // name at index 1 and an unknown name (-1) yield landscape.
        val orientationMode: VideoEncoderConfiguration.ORIENTATION_MODE =
            if (engineConfig.heightPixels == 0) {
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            } else {
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
            }


        val configuration =
            VideoEncoderConfiguration(videoDimension, fRate, 0, orientationMode)


        configuration.mirrorMode = AgoraConstants.channelModes[0]


        rtcEngine.setVideoEncoderConfiguration(configuration)

        // The dimensions and orientation mode are read back from the configuration just applied,
        // so consumers see what the encoder was given.
        rtcEventsChannel.send(
            StreamEvent.VideoConfigurationEvent(
                configuration.dimensions,
                configuration.orientationMode
            )
        )

        rtcEngine.startPreview()



    }


    override fun joinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {


    }

    override fun rtcStats(uiStats: IRtcEngineEventHandler.RtcStats?) {

    }


    override fun leaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {


    }


    override fun networkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        // network quality


    }


    override fun lastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {


    }


    override fun lastmileQuality(quality: Int) {


    }

    override fun localVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {

    }
    override fun remoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {

    }

    override fun remoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {


    }
}

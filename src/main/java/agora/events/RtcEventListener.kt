/*
 * Declares every engine event RtcEventDispatcher forwards, with separate muted, stopped and
 * resumed methods for remote audio and video. No method has a default body, so implementers must
 * supply all of them.
 */
package agora.events

import io.agora.rtc.IRtcEngineEventHandler

interface RtcEventListener {
    fun networkQuality(uid: Int, txQuality: Int, rxQuality: Int)
    /**
     * Stats and channel parameters are nullable here, so implementations must handle null.
     */
    fun leaveChannel(stats: IRtcEngineEventHandler.RtcStats?)
    fun remoteVideoResumed(uid: Int)
    fun remoteVideoMuted(uid: Int)
    fun remoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?)
    fun firstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int)
    fun userOffline(uid: Int, reason: Int)
    fun userJoined(uid: Int, elapsed: Int)
    fun joinChannelSuccess(channel: String?, uid: Int, elapsed: Int)
    fun localVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?)
    fun remoteAudioStopped(uid: Int)
    fun remoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?)
    fun rtcStats(stats: IRtcEngineEventHandler.RtcStats?)
    fun remoteAudioResumed(uid: Int)
    fun lastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?)
    fun remoteAudioMuted(uid: Int)
    fun remoteVideoStopped(uid: Int)
    fun lastmileQuality(quality: Int)
}

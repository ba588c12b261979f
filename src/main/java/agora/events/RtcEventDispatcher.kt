/*
 * Forwards engine callbacks to every listener in the list, one listener method per event, in
 * insertion order. Most callbacks pass their arguments through unchanged. The remote audio and
 * video state callbacks instead turn a numeric state and reason into muted, stopped or resumed
 * calls. Callers add and remove listeners on the public list directly.
 */
package agora.events

import io.agora.rtc.IRtcEngineEventHandler
import timber.log.Timber

class RtcEventDispatcher : IRtcEngineEventHandler() {

    /**
     * Each callback walks this list in order, so a listener added twice is notified twice.
     */
    val listeners = ArrayList<RtcEventListener>()

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        listeners.forEach { it.firstRemoteVideoDecoded(uid, width, height, elapsed) }
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        listeners.forEach { it.joinChannelSuccess(channel, uid, elapsed) }
    }

    override fun onLastmileProbeResult(result: LastmileProbeResult) {
        listeners.forEach { it.lastmileProbeResult(result) }
    }

    override fun onLastmileQuality(quality: Int) {
        listeners.forEach { it.lastmileQuality(quality) }
    }

    override fun onLeaveChannel(stats: RtcStats) {
        listeners.forEach { it.leaveChannel(stats) }
    }

    override fun onLocalVideoStats(stats: LocalVideoStats) {
        listeners.forEach { it.localVideoStats(stats) }
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        listeners.forEach { it.networkQuality(uid, txQuality, rxQuality) }
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // Only the two state overrides call the base handler, and they call it before any listener
        // hears the event.
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        listeners.forEach {
            // For each listener, state 0 with reason 5 calls remoteAudioMuted, and state 0 with
            // any other reason calls remoteAudioStopped. State 2 calls remoteAudioResumed, and any
            // other state makes no call; for example, state 0 with reason 3 calls
            // remoteAudioStopped.
            when (state) {
                // stopped
                0 -> {
                    // reason: remote user muted
                    if (reason == 5) {
                        it.remoteAudioMuted(uid)
                    } else {
                        it.remoteAudioStopped(uid)
                    }
                }
                // decoding
                2 -> {
                    it.remoteAudioResumed(uid)
                }
            }
        }
    }

    override fun onRemoteAudioStats(stats: RemoteAudioStats) {
        listeners.forEach { it.remoteAudioStats(stats) }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)

        listeners.forEach {
            // Uses the audio mapping, routed to the video methods: (0, 5) is muted, 0 with any
            // other reason is stopped, 2 is resumed, and any other state is dropped.
            when (state) {
                // stopped
                0 -> {
                    // reason: remote user muted
                    if (reason == 5) {
                        it.remoteVideoMuted(uid)
                    } else {
                        it.remoteVideoStopped(uid)
                    }
                }
                // decoding
                2 -> {
                    it.remoteVideoResumed(uid)
                }
            }
        }
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats) {
        listeners.forEach { it.remoteVideoStats(stats) }
    }

    override fun onRtcStats(stats: RtcStats) {
        listeners.forEach { it.rtcStats(stats) }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        // Logs once per join, however many listeners there are.
        Timber.d("AGORA: on user lanritor joined $uid")
        listeners.forEach { it.userJoined(uid, elapsed) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        listeners.forEach { it.userOffline(uid, reason) }
    }
}

/*
 * Sealed set of stream events that carry video encoder settings, the first decoded remote frame, a
 * user going offline, or an error code. A when over StreamEvent can cover every case without an
 * else branch.
 */
package app.stream.rtc

import io.agora.rtc.video.VideoEncoderConfiguration

sealed class StreamEvent {
    data class VideoConfigurationEvent(
        val videoDimensions: VideoEncoderConfiguration.VideoDimensions,
        val videoOrientation: VideoEncoderConfiguration.ORIENTATION_MODE
    ): StreamEvent()

    data class FirstRemoteVideoDecodedEvent(
        val uid: Int,
        val width: Int,
        val height: Int,
        val elapsed: Int
    ): StreamEvent()

    data class UserOffLineEvent(
        val uid: Int,
        val reason: Int
    ): StreamEvent()

    /**
     * errorCode is 0 when it is not given.
     */
    data class ErrorEvent(
        val errorCode: Int = 0
    ): StreamEvent()
}

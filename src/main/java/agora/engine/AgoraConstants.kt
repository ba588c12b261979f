/*
 * Holds shared engine settings: one fixed beauty option set plus replaceable dimension, channel
 * mode and orientation arrays.
 */
package agora.engine

import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoEncoderConfiguration

object AgoraConstants {
    val beautyOptions: BeautyOptions = BeautyOptions(1, .7f, .5f, .1f, .1f)
    var videoDimensions = arrayOf(VideoEncoderConfiguration.VD_1280x720)
     var channelModes = intArrayOf(0, 1, 2)
     var orientationNames = arrayOf("PORTRAIT", "LANDSCAPE")
}

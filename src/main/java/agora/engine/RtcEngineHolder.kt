/*
 * Keeps one nullable engine reference for the whole process, so every reader must null-check it.
 */
package agora.engine

import io.agora.rtc.RtcEngine

object RtcEngineHolder {
    var rtcEngine: RtcEngine? =  null
}

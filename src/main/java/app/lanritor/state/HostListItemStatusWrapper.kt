/*
 * Pairs a host list item with its video and audio statuses so that wrappers can be compared by
 * value. Two wrappers are equal when they share the channel user id and the same status constants;
 * other item fields are ignored, and hashCode packs the same three inputs into one int.
 */
package app.lanritor.state

import app.chat.status.MediaStatus
import com.valmelin.android.lanritor.data.socket.HostListItem

class HostListItemStatusWrapper(
    val item: HostListItem,
    val videoStatus: MediaStatus,
    val audioStatus: MediaStatus
) {
    override fun equals(other: Any?): Boolean {
        if (other !is HostListItemStatusWrapper) {
            return false
        }
        return item.userIdInAgoraChannel == other.item.userIdInAgoraChannel
            && videoStatus === other.videoStatus
            && audioStatus === other.audioStatus
    }

    override fun hashCode(): Int {
        // Id times 100, plus tens for video and units for audio, so id 7 with MUTED video and
        // HAS_PROBLEMS audio gives 700 + 10 + 2 = 712.
        return (item.userIdInAgoraChannel * 100) + when (videoStatus) {
            MediaStatus.NORMAL -> 0
            MediaStatus.MUTED -> 10
            MediaStatus.HAS_PROBLEMS -> 20
        } + when (audioStatus) {
            MediaStatus.NORMAL -> 0
            MediaStatus.MUTED -> 1
            MediaStatus.HAS_PROBLEMS -> 2
        }
    }

    override fun toString(): String {
        return "HostListItemStatusWrapper(item=$item, videoStatus=$videoStatus, audioStatus=$audioStatus)"
    }
}

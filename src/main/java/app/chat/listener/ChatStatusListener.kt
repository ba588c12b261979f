package app.chat.listener

import app.chat.status.MediaStatus

/**
 * Notified per stream id when a media status is set or cleared.
 * Both methods key state by the Int user id.
 */
interface ChatStatusListener {
    fun onStatusChanged(userId: Int, status: MediaStatus)
    fun onStatusCleared(userId: Int, status: MediaStatus)
}

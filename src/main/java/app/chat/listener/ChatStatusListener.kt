package app.chat.listener

import app.chat.status.MediaStatus

/**
 * Both methods key state by the Int user id.
 */
interface ChatStatusListener {
    fun onStatusChanged(userId: Int, status: MediaStatus)
    fun onStatusCleared(userId: Int, status: MediaStatus)
}

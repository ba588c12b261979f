package app.chat.listener

import app.chat.status.MediaStatus

/**
 * Notified per stream id when a media status is set or cleared.
 */
interface ChatStatusListener {
  fun onStatusChanged(
    streamId: Int,
    status: MediaStatus
  )
  fun onStatusCleared(
    streamId: Int,
    status: MediaStatus
  )
}

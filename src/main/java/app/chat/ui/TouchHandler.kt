/*
 * Touch callback that passes each event to the fragment's gesture detector. On down it turns off
 * auto-scroll and cancels pending scrolling, on move it pauses the tap listener, and on up it
 * calls scrollToLatest.
 */
package app.chat.ui

import android.view.MotionEvent
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class TouchHandler(private val fragment: LiveStreamPublicChatFragment) : (MotionEvent?) -> Unit {
  override fun invoke(event: MotionEvent?) {
    event?.let { fragment.gestureDetector.onTouchEvent(it) }
    // A null event skips the detector and every branch.
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        fragment.chatScrollState = event.action
        fragment.autoScroll = false
        fragment.cancelScrollRunnable()
      }
      MotionEvent.ACTION_MOVE -> {
        fragment.tapListener?.pause()
      }
      MotionEvent.ACTION_UP -> {
        fragment.chatScrollState = event.action
        fragment.scrollToLatest()
      }
    }
  }
}

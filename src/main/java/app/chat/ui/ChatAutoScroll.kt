/*
 * Runnable that scrolls the chat fragment to the bottom only when the viewer is already near the
 * end of the scroll content.
 */
package app.chat.ui

import android.view.View
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class ChatAutoScroll(
  private val fragment: LiveStreamPublicChatFragment,
  private val view: View
) : Runnable {
  override fun run() {
    val binding = fragment.binding
    val scrollView = binding.scrollView
    val child = scrollView.getChildAt(scrollView.childCount - 1)
    val diff = child.bottom - (scrollView.scrollY + scrollView.height)
    // The content hidden below the viewport must be no taller than the view: 80 px hidden with a
    // 100 px view scrolls, 120 px does not.
    if (diff <= view.height) {
      fragment.scrollToBottom()
    }
  }
}

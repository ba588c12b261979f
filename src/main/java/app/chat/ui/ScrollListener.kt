/*
 * Scroll listener for the chat scroll view that shows or hides the scroll-down button. At most
 * once per 500 ms it schedules a delayed catch-up, which calls scrollToLatest and then posts a
 * PinnedMerchantUpdater.
 */
package app.chat.ui

import android.view.View
import androidx.core.widget.NestedScrollView
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class ScrollListener(
  val fragment: LiveStreamPublicChatFragment
) : NestedScrollView.OnScrollChangeListener {
  override fun onScrollChange(
    v: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    val collectionAdapter = fragment
    if (collectionAdapter.autoScroll) {
      collectionAdapter.binding.btnChatScrollDown.visibility = View.GONE
    } else {
      val layoutManager = collectionAdapter.messageLayoutManager
      val viewHolder = layoutManager.getChildAt(layoutManager.childCount - 1)
      // Height of the last laid-out message scaled by its scaleY, or 0 when the layout manager has
      // no children.
      val dh = ((viewHolder?.height ?: 0) * (viewHolder?.scaleY ?: 0f)).toInt()
      collectionAdapter.binding.apply {
        val view = this.scrollView
        val scrollY1 = view.computeVerticalScrollOffset()
        val dy = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent()
        // Show the scroll-down button unless the last message is already in view
        val animate = dy != 0 && scrollY1 < dy - dh - 1
        btnChatScrollDown.visibility = if (animate) View.VISIBLE else View.GONE
      }
    }
    val time = System.currentTimeMillis()
    // Events within 500 ms of the last scheduled update return early, so a fling queues about one
    // delayed task per 500 ms.
    if (time - collectionAdapter.lastUpdateTime < 500L) {
      return
    }
    collectionAdapter.lastUpdateTime = time
    collectionAdapter.handler.postDelayed({
      collectionAdapter.scrollToLatest()
      collectionAdapter.handler.post(PinnedMerchantUpdater(collectionAdapter))
    }, 500L)
  }
}

package app.chat.ui

import android.animation.ObjectAnimator

/**
 * Animates the chat scroller down to the bottom of the message list.
 */
class ScrollToBottomRunnable(private val owner: ScrollOwner) : Runnable {

  override fun run() {
    val fragment = owner.fragment
    // Skips while an earlier scroll animation runs, so animations never overlap.
    if (fragment.scrollAnimator == null || !fragment.scrollAnimator!!.isRunning) {
      val binding = fragment.binding
      val scrollY = binding.scrollerChatList.scrollY
      val scrollViewHeight = binding.scrollerChatList.height
      val recyclerViewHeight = binding.rvChatList.bottom
      // Animates only when the list extends below the viewport. The target puts the list bottom at
      // the viewport bottom: bottom 2000 and height 800 scroll to 1200.
      if (recyclerViewHeight > scrollY + scrollViewHeight) {
        val animation = ObjectAnimator.ofInt(
          binding.scrollerChatList, "scrollY", scrollY,
          recyclerViewHeight - scrollViewHeight
        )
        animation.duration = 200
        animation.addListener(FragmentAnimatorListener(fragment))
        animation.start()
        fragment.scrollAnimator = animation
      } else {
        // Nothing to scroll: scrollRunnable is re-posted after 100 ms.
        fragment.handler.postDelayed(fragment.scrollRunnable, 100)
      }
    }
  }

}

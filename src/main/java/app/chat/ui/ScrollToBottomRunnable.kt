/*
 * Acts only while no scroll animation is running. If the recycler view extends below the visible
 * area, it animates scrollY to the bottom over 200 ms and stores the animator on the fragment.
 * Otherwise it reposts the fragment's scrollRunnable after 100 ms.
 */
package app.chat.ui

import android.animation.ObjectAnimator
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

/**
 * Animates the chat scroller down to the bottom of the message list.
 */
class ScrollToBottomRunnable(private val owner: LiveStreamPublicChatFragment) : Runnable {

  override fun run() {
    val fragment = owner
    // Skipping while an animator runs keeps two animations from driving scrollY at once.
    if (fragment.scrollAnimator == null || !fragment.scrollAnimator!!.isRunning) {
      val binding = fragment.binding
      val scrollY = binding.scrollView.scrollY
      val scrollViewHeight = binding.scrollView.height
      val recyclerViewHeight = binding.recyclerView.bottom
      if (recyclerViewHeight > scrollY + scrollViewHeight) {
        // For example, scrollY 0, height 600 and recycler bottom 1500 animate scrollY from 0 to
        // 900.
        val animation = ObjectAnimator.ofInt(
          binding.scrollView, "scrollY", scrollY,
          recyclerViewHeight - scrollViewHeight
        )
        animation.duration = 200
        animation.addListener(FragmentAnimatorListener(fragment))
        animation.start()
        fragment.scrollAnimator = animation
      } else {
        fragment.handler.postDelayed(fragment.scrollRunnable, 100)
      }
    }
  }

}

/*
 * Runnable that picks the merchandise item for the pinned shop banner from the current scroll
 * position. It walks pinnedMerchMap's views in reverse key order. It takes the first view whose
 * bottom is above scrollY and stores that view as pinnedView. It then fills the banner's title and
 * subtitle, and fades the banner in if it is hidden. When no view qualifies, a visible banner is
 * hidden with animation.
 */
package app.chat.ui

import android.view.View
import app.livechat.model.LiveChatMerchandiseModel
import com.valmelin.android.R
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class PinnedMerchantUpdater(private val fragment: LiveStreamPublicChatFragment) : Runnable {
  override fun run() {
    val binding = fragment.binding
    val scrollView = binding.scrollView
    val scrollY = scrollView.scrollY
    val keySet = fragment.pinnedMerchMap.keys
    val list = keySet.reversed()
    var item: LiveChatMerchandiseModel? = null
    // Latest merch view that has scrolled above the visible area
    for (view in list) {
      if ((view as View).bottom < scrollY) {
        item = fragment.pinnedMerchMap[view] as LiveChatMerchandiseModel?
        fragment.pinnedView = view
        break
      }
    }
    if (item != null) {
      val composer = fragment.binding.inShopPinned
      composer.titleView.text = item.marketplace
      composer.subtitleView.text = item.product
      // A banner that is already visible only gets new text. The fade-in starts only from a
      // non-visible state, and its callback sets VISIBLE.
      if (composer.root.visibility != View.VISIBLE) {
        val context = fragment.requireContext()
        val animation = loadAnimation(context, R.anim.fade_in)
        animation.setAnimationCallbacks(
          PinnedAnimationCallback(
            this@PinnedMerchantUpdater.fragment
          )
        )
        // Cancels any animation still running on the banner before the fade-in starts.
        composer.root.clearAnimation()
        composer.root.startAnimation(animation)
      }
    } else {
      val composer = fragment.binding.inShopPinned
      if (composer.root.visibility == View.VISIBLE) {
        fragment.hidePinnedWithAnimation()
      }
    }
  }
}

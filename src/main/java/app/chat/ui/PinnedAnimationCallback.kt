/*
 * Animation callback that, when invoked, makes the pinned shop banner visible;
 * PinnedMerchantUpdater attaches it to its fade-in.
 */
package app.chat.ui

import android.view.View
import android.view.animation.Animation
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class PinnedAnimationCallback(private val fragment: LiveStreamPublicChatFragment) : (Animation) -> Unit {
  override fun invoke(animation: Animation) {
    fragment.binding.inShopPinned.root.visibility = View.VISIBLE
  }
}

/*
 * Watches a view group's children and forgets a child that was registered as a pinned merch view
 * when it is removed. It then reposts the pinned-banner update on the fragment's handler.
 */
package app.chat.ui

import android.view.View
import android.view.ViewGroup
import app.livechat.model.LiveChatMerchandiseModel
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class HierarchyChangeListener(private val fragment: LiveStreamPublicChatFragment) : ViewGroup.OnHierarchyChangeListener {
  override fun onChildViewRemoved(parent: View?, child: View?) {
    // remove returns a model only when the child was a key in pinnedMerchMap, so removing any
    // other view posts nothing.
    if ((fragment.pinnedMerchMap.remove(child) as LiveChatMerchandiseModel?) != null) {
      fragment.handler.post(PinnedMerchantUpdater(fragment))
    }
  }

  /**
   * Additions are ignored; map entries are added after layout by PinnedItemsObserver.
   */
  override fun onChildViewAdded(parent: View?, child: View?) {

  }

}

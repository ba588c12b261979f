/*
 * Watches the chat item list and acts only on insertions. When auto-scroll is off, it raises the
 * count on the scroll button. For each inserted merchandise item it registers a one-shot layout
 * listener on the recycler view. After the next layout, that listener finds the item's view by
 * adapter position and records view to model in the fragment's pinnedMerchMap.
 * PinnedMerchantUpdater reads that map and HierarchyChangeListener prunes it.
 */
package app.chat.ui

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import app.livechat.model.LiveChatItemModel
import app.livechat.model.LiveChatMerchandiseModel
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class PinnedItemsObserver(private val fragment: LiveStreamPublicChatFragment) : ObservableList.OnListChangedCallback<ObservableList<*>>() {
  override fun onChanged(observableList: ObservableList<*>) {}
  override fun onItemRangeChanged(observableList: ObservableList<*>, i: Int, i1: Int) {}
  override fun onItemRangeInserted(observableList: ObservableList<*>, i: Int, i1: Int) {
    observableList as ObservableArrayList<*>
    if (!fragment.autoScroll) {
      // Adds the inserted count to the pending count, so 3 pending plus 2 inserted shows 5.
      fragment.updateScrollButton(fragment.newMessageCount + i1)
    }
    val list = observableList.safeSubList(i, i + i1)
    // index counts within the inserted slice, so index + i is the adapter position: inserting 2
    // items at 10 with merch second gives 11.
    for ((index, item) in list.withIndex()) {
      if (item is LiveChatMerchandiseModel) {
        // Map the merch item to its view once the list has laid it out
        fragment.binding.recyclerView.addOnLayoutChangeListener(
          PinnedItemLayoutListener(
            index + i,
            item,
            i,
            this
          )
        )
      }
    }
  }

  override fun onItemRangeMoved(observableList: ObservableList<*>, i: Int, i1: Int, i2: Int) {}
  override fun onItemRangeRemoved(observableList: ObservableList<*>, i: Int, i1: Int) {}

  class PinnedItemLayoutListener(
    private val position: Int,
    private val model: LiveChatItemModel,
    i: Int,
    private val observer: PinnedItemsObserver
  ) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
      view: View,
      i: Int,
      i1: Int,
      i2: Int,
      i3: Int,
      i4: Int,
      i5: Int,
      i6: Int,
      i7: Int
    ) {
      // Removed first so each listener runs on one layout only.
      view.removeOnLayoutChangeListener(this)
      val viewHolder = observer.fragment.messageLayoutManager.findViewByPosition(position)
      // An item with no laid-out view at that position is never recorded.
      if (viewHolder != null) {
        observer.fragment.pinnedMerchMap[viewHolder] = model
      }
    }
  }
}

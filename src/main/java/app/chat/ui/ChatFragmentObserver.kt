/*
 * List-change callback that calls showShoutBox on the fragment for every kind of change to the
 * observed list.
 */
package app.chat.ui

import androidx.databinding.ObservableList
import com.valmelin.android.messaging.LiveStreamPublicChatFragment

class ChatFragmentObserver(
  private val mutableLiveData: ObservableList<Pair<String, String>>,
  private val fragment: LiveStreamPublicChatFragment
) : ObservableList.OnListChangedCallback<ObservableList<*>>() {
  /**
   * Every callback ignores its list and index arguments. Inserts, removals, moves, range changes
   * and whole-list changes therefore all have the same effect.
   */
  override fun onChanged(observableList: ObservableList<*>) {
    fragment.showShoutBox()
  }

  override fun onItemRangeChanged(
    observableList: ObservableList<*>,
    i: Int,
    i1: Int
  ) {
    fragment.showShoutBox()
  }

  override fun onItemRangeInserted(
    observableList: ObservableList<*>,
    i: Int,
    i1: Int
  ) {
    fragment.showShoutBox()
  }

  override fun onItemRangeMoved(
    observableList: ObservableList<*>,
    i: Int,
    i1: Int,
    i2: Int
  ) {
    fragment.showShoutBox()
  }

  override fun onItemRangeRemoved(
    observableList: ObservableList<*>,
    i: Int,
    i1: Int
  ) {
    fragment.showShoutBox()
  }
}

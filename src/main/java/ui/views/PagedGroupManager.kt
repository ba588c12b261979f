/*
 * Adapts paged data to a Groupie Group. An AsyncPagingDataDiffer holds the pages, getItem and
 * getItemCount read through it, and GroupListUpdateCallback turns its list updates into range
 * events for the one registered observer. On each update, applyDiff moves this manager's
 * registration from the old snapshot's items to the new ones. Changes inside an item then come
 * back through onItemRangeChanged and are raised again at that item's position.
 */
package ui.views

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.recyclerview.widget.ListUpdateCallback
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Contains paging objects for managing the data in the groups/sections.
 * @param placeholder item returned for positions whose data is not loaded.
 */
class PagedGroupManager(
    internal val placeholder: Item<out GroupieViewHolder>,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : Group, GroupDataObserver {

    /**
     * Holds one observer: registering replaces any earlier observer, and unregistering clears it
     * whichever observer is passed.
     */
    internal var observer: GroupDataObserver? = null
    /**
     * The last snapshot whose items this manager is registered on, null until the first update.
     */
    internal var currentItems: ItemSnapshotList<Item<*>>? = null

    private val diffCallback = GroupDiffCallback()
    private val listUpdateCallback: ListUpdateCallback = GroupListUpdateCallback(this)

    val differ = AsyncPagingDataDiffer(
        diffCallback,
        listUpdateCallback,
        mainDispatcher,
        workerDispatcher
    )

    val stateFlow: Flow<CombinedLoadStates> = differ.loadStateFlow

    /**
     * differ.getItem also signals access so nearby pages load, and unloaded positions yield the
     * placeholder.
     */
    override fun getItem(position: Int): Item<*> = differ.getItem(position) ?: placeholder

    override fun getItemCount(): Int = differ.itemCount

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        this.observer = groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        this.observer = null
    }

    override fun onItemRangeInserted(group: Group, position: Int, count: Int) {}

    override fun onItemRangeRemoved(group: Group, position: Int, count: Int) {}

    override fun onItemRangeChanged(group: Group, position: Int, count: Int, payload: Any?) {
        val currentObserver = observer
        if (currentObserver != null) {
            val item = group as? Item<*>
                ?: throw IllegalStateException("Items of PagingGroup must be a subclass of Item.")
            // The item's index in the current snapshot is added to the event's position. For
            // example, a change at position 0 inside the item at index 3 is reported at 3.
            val snapshot = differ.snapshot()
            currentObserver.onItemRangeChanged(
                this, (if (snapshot.isEmpty()) -1 else snapshot.indexOf(item)) + position, count, payload
            )
        }
    }

    override fun onItemMoved(group: Group, from: Int, to: Int) {}

    internal fun applyDiff() {
        val currentList = differ.snapshot()
        if (currentItems != currentList) {
            currentItems?.forEach { it?.unregisterGroupDataObserver(this) }
            currentList.forEach { it?.registerGroupDataObserver(this) }
            currentItems = currentList
        }
    }
}

/*
 * Receives change notices from the paging differ. For each notice it first refreshes the owning
 * PagedGroupManager's observer registrations with applyDiff, then forwards the same range event to
 * the manager's Groupie observer. When a snapshot is already held, both steps run while locked on
 * that snapshot object, so they don't interleave with other code that holds the same lock.
 */
package ui.views

import androidx.recyclerview.widget.ListUpdateCallback

class GroupListUpdateCallback(private val owner: PagedGroupManager) : ListUpdateCallback {

    /**
     * applyDiff may replace owner.currentItems, and the lock stays on the snapshot read here, not
     * on the new one.
     */
    override fun onInserted(position: Int, count: Int) {
        val currentItems = owner.currentItems
        if (currentItems == null) {
            owner.applyDiff()
            // If no observer is registered yet, the diff is still applied and the event is
            // dropped.
            owner.observer?.onItemRangeInserted(owner, position, count)
        } else {
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.onItemRangeInserted(owner, position, count)
            }
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        val currentItems = owner.currentItems
        if (currentItems == null) {
            owner.applyDiff()
            owner.observer?.onItemRangeRemoved(owner, position, count)
        } else {
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.onItemRangeRemoved(owner, position, count)
            }
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val currentItems = owner.currentItems
        if (currentItems == null) {
            owner.applyDiff()
            owner.observer?.onItemMoved(owner, fromPosition, toPosition)
        } else {
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.onItemMoved(owner, fromPosition, toPosition)
            }
        }
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        val currentItems = owner.currentItems
        if (currentItems == null) {
            owner.applyDiff()
            owner.observer?.onItemRangeChanged(owner, position, count, payload)
        } else {
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.onItemRangeChanged(owner, position, count, payload)
            }
        }
    }
}

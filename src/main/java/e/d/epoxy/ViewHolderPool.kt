/*
 * Keeps a first-in-first-out queue for each view type, created on the first put for that type. Get
 * returns the oldest holder, and nothing here caps a queue's size.
 */
package e.d.epoxy

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import java.util.Queue

/**
 * A view pool that keeps every recycled view holder, queued by view type.
 */
class ViewHolderPool : RecyclerView.RecycledViewPool() {
    @JvmField
    val queuesByViewType = SparseArray<Queue<RecyclerView.ViewHolder>>()

    /**
     * Drops every queue, releasing all stored holders at once.
     */
    override fun clear() {
        queuesByViewType.clear()
    }

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        val queue = queuesByViewType.get(viewType)
        // Returns null when the type was never stored or its queue is empty.
        return queue?.poll()
    }

    override fun putRecycledView(viewHolder: RecyclerView.ViewHolder) {
        val viewType = viewHolder.itemViewType
        var queue = queuesByViewType.get(viewType)
        if (queue == null) {
            queue = LinkedList()
            queuesByViewType.put(viewType, queue)
        }
        queue.add(viewHolder)
    }
}

/*
 * Tells DiffUtil how to match Groupie items: equal layout and id mean the same row, and equals
 * decides whether its contents changed.
 */
package ui.views

import androidx.recyclerview.widget.DiffUtil
import com.xwray.groupie.Item

class GroupDiffCallback : DiffUtil.ItemCallback<Item<*>>() {
    override fun areContentsTheSame(oldItem: Item<*>, newItem: Item<*>): Boolean {
        return newItem == oldItem
    }

    override fun areItemsTheSame(oldItem: Item<*>, newItem: Item<*>): Boolean {
        return newItem.layout == oldItem.layout && newItem.id == oldItem.id
    }
}

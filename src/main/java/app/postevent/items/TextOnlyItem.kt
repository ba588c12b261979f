/*
 * A minimal Groupie item that puts one string into the text view of the text-only post-event
 * layout on every bind. It has no other state or styling.
 */
package app.postevent.items

import android.widget.TextView
import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TextOnlyItem(
    private val text: String
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.post_event_item_view_text_only
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text).text = text
    }
}

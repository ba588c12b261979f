/*
 * A Groupie item for the horizontal post-event layout. It loads a remote icon into the image view
 * with Glide and puts two strings into the top and bottom text views. It keeps no state beyond its
 * constructor values.
 */
package app.postevent.items

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class HorizontalPostEventItem(
    private val iconUrl: String,
    private val topText: String,
    private val bottomText: String
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.post_event_item_view_horizontal
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val icon = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
        val topTextView = holder.itemView.findViewById<TextView>(R.id.tv_top)
        val bottomTextView = holder.itemView.findViewById<TextView>(R.id.tv_bottom)

        // Glide.with(icon) ties the request to the view's lifecycle. Loading into the same view
        // replaces any earlier request left from a reused row.
        Glide.with(icon)
            .load(iconUrl)
            .into(icon)

        topTextView.text = topText
        bottomTextView.text = bottomText
    }
}

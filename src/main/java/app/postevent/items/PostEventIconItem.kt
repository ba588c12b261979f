/*
 * Binds the post_event_item_view layout. Glide loads iconUrl into the icon, topText goes to the
 * number view and bottomText goes to the name view. The item holds only these three strings and
 * does nothing beyond setting them on each bind.
 */
package app.postevent.items

import androidx.appcompat.widget.AppCompatImageView
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class PostEventIconItem(
    private val iconUrl: String,
    private val topText: String,
    private val bottomText: String
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.post_event_item_view
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The views are looked up as AppCompatImageView and AlohaTextView. A layout with other
        // view types at these ids would fail with a cast error when bound.
        val icon = holder.itemView.findViewById<AppCompatImageView>(R.id.post_event_item_icon)
        val topTextView = holder.itemView.findViewById<AlohaTextView>(R.id.post_event_item_number)
        val bottomTextView = holder.itemView.findViewById<AlohaTextView>(R.id.post_event_item_name)

        Glide.with(icon)
            .load(iconUrl)
            .into(icon)

        topTextView.text = topText
        bottomTextView.text = bottomText
    }
}

/*
 * Loads the event banner image from its URL into the banner view.
 */
package app.postevent.detail

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class EventBannerItem(val eventUrl: String) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_banner
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val bannerHolder = viewHolder.itemView.findViewById<ImageView>(R.id.iv_banner)

        // Glide cancels any earlier request on this view, so a recycled holder does not show a
        // stale banner.
        Glide.with(bannerHolder).load(eventUrl).centerCrop().into(bannerHolder)
    }
}

/*
 * Builds the gift leaderboard section: a header above a horizontally scrolling row with one entry
 * item per leaderboard record, spaced 12dp apart. The per-entry item class has the same simple
 * name as this class, so it is imported under an alias. Like the other sections on this layout, it
 * resets header, footer and list visibility itself, because the holder may have been bound by
 * another section.
 */
package app.postevent.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.postevent.items.GiftLeaderboardItem as GiftLeaderboardEntryItem
import androidx.annotation.LayoutRes
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.giftleaderboard.GiftLeaderboardMetaData
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class GiftLeaderboardItem(
    private val leaderboardData: GiftLeaderboardMetaData
) : Item<GroupieViewHolder>() {
    companion object

    @LayoutRes override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recycleView: RecyclerView = viewHolder.itemView.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_header)
        val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter()

        with(leaderboardData) {
            for (report in this.leaderboard) {
                with(report) {
                    // Every entry receives the same unit and leaderboard type from the metadata.
                    // Only the record itself differs between entries.
                    groupAdapter.add(
                        GiftLeaderboardEntryItem(this, leaderboardData.unit, leaderboardData.leaderboardType)
                    )
                }
            }
        }

        with(headerTextView) {
            visibility = View.VISIBLE
            text = recycleView.context.resources.getString(R.string.event_report_detail_gift_leaderboard)
        }

        viewHolder.itemView.findViewById<View>(R.id.tv_footer).visibility = View.GONE
        recycleView.visibility = View.VISIBLE
        // A fresh adapter is attached on each bind, so the row always reflects the current
        // leaderboard list. An empty list gives an empty row under a visible header.
        recycleView.adapter = groupAdapter
        // LayoutManager and ItemDecoration
        recycleView.layoutManager = LinearLayoutManager(recycleView.context, LinearLayoutManager.HORIZONTAL, false)
        recycleView.removeItemDecorations()
        recycleView.addItemDecoration(
            EpoxyItemSpacingDecorator()
                .apply {
                    pxBetweenItems = recycleView.context.dpToPx(12).toInt()
                })
    }
}

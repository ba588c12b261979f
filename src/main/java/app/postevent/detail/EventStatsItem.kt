/*
 * Shows the event's stat items in a three-column grid, driven by an Epoxy controller rather than
 * Groupie. The shared list layout's header and footer are both hidden so only the grid appears. A
 * new controller is built from the stat list on every bind.
 */
package app.postevent.detail

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.epoxy.PostEventStatEpoxyController
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import postevent.model.StatItem

class EventStatsItem(private val statsItems: List<StatItem>) : Item<GroupieViewHolder>() {
    companion object {
        private const val TOTAL_ITEM_PER_LINE = 3
    }

    override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recycleView: RecyclerView = viewHolder.itemView.findViewById(R.id.recycler_view)
        val statEpoxyController = PostEventStatEpoxyController()
        // The data is set before the controller's adapter is attached to the list below.
        statEpoxyController.setData(this.statsItems)
        // update UI on here
        viewHolder.itemView.findViewById<View>(R.id.tv_header).visibility = View.GONE
        viewHolder.itemView.findViewById<View>(R.id.tv_footer).visibility = View.GONE
        recycleView.visibility = View.VISIBLE
        recycleView.adapter = statEpoxyController.adapter
        // Three spans per row, so seven stats lay out as rows of 3, 3 and 1.
        recycleView.layoutManager = GridLayoutManager(recycleView.context, TOTAL_ITEM_PER_LINE)
        recycleView.removeItemDecorations()
        recycleView.addItemDecoration(
            EpoxyItemSpacingDecorator()
                .apply {
                    pxBetweenItems = recycleView.context.dpToPx(8).toInt()
                })
    }
}

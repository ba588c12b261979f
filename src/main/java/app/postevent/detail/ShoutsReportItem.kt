/*
 * Shows shout statistics as text only. The nested list is hidden and the footer carries the
 * counts, with a header above and the bottom padding view made visible.
 */
package app.postevent.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.shouts.TotalShoutsData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ShoutsReportItem(private val shoutsData: TotalShoutsData) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recycleView: RecyclerView = viewHolder.itemView.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_header)
        val footerTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_footer)

        val paddingBottom: View = viewHolder.itemView.findViewById(R.id.padding_bottom)

        with(recycleView) {
            // The list may still be visible from another section bound to this recycled holder, so
            // it is hidden explicitly.
            visibility = View.GONE
        }
        with(headerTextView) {
            visibility = View.VISIBLE
            text = context.resources.getString(R.string.event_report_detail_shout)
        }

        with(footerTextView) {
            visibility = View.VISIBLE
            // The counts are passed as total, rejected, then marked read, and the pattern's
            // placeholders take them in that order.
            text = context.resources.getString(R.string.event_report_shout_count)
                    .format(
                        shoutsData.totalShouts,
                        shoutsData.totalShoutsRejected,
                        shoutsData.totalShoutsMarkedRead
                    )
        }

        with(paddingBottom) {
            visibility = View.VISIBLE
        }
    }
}

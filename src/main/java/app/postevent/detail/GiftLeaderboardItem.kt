package app.postevent.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.postevent.items.GiftLeaderboardEntryItem
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.giftleaderboard.GiftLeaderboardMetaData
import e.d.epoxy.r
import e.q.a.c
import e.q.a.e_2
import e.q.a.f
import e.q.a.g

/**
 * Horizontally scrolling leaderboard, one entry per leaderboard element, in list order.
 */
class GiftLeaderboardItem(
    private val leaderboardData: GiftLeaderboardMetaData
) : g<f>() {
    companion object

    override fun h(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun c(viewHolder: f, position: Int) {
        val recycleView: RecyclerView = viewHolder.f_3.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.f_3.findViewById(R.id.tv_header)
        val groupAdapter: c<f> = e_2()

        with(leaderboardData) {
            for (report in this.leaderboard) {
                with(report) {
                    // Each entry gets the parent's unit and leaderboardType, so all entries in one
                    // row share them; `this` is the current report.
                    groupAdapter.w(
                        GiftLeaderboardEntryItem(this, leaderboardData.unit, leaderboardData.leaderboardType)
                    )
                }
            }
        }

        with(headerTextView) {
            visibility = View.VISIBLE
            text = recycleView.context.resources.getString(R.string.event_report_detail_gift_leaderboard)
        }

        recycleView.adapter = groupAdapter
        // LayoutManager and ItemDecoration
        recycleView.layoutManager = LinearLayoutManager(recycleView.context, LinearLayoutManager.HORIZONTAL, false)
        recycleView.addItemDecoration(
            r()
                .apply {
                    a = dpToPx(recycleView.context, 12).toInt()
                })
    }
}

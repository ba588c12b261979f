package app.postevent.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.postevent.items.HorizontalPostEventItem
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.clicks.TotalEcommerceClickData
import e.d.epoxy.r
import e.q.a.c
import e.q.a.e_2
import e.q.a.f
import e.q.a.g

/**
 * Vertical list of e-commerce click reports, one row per entry in totalMerchandiseClicks.reports,
 * under a visible header.
 */
class EcommerceReportItem(private val ecommerceData: TotalEcommerceClickData) : g<f>() {
    companion object

    override fun h(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun c(viewHolder: f, position: Int) {
        val recycleView: RecyclerView = viewHolder.f_3.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.f_3.findViewById(R.id.tv_header)
        val groupAdapter: c<f> = e_2()

        with(ecommerceData.totalMerchandiseClicks) {
            for (report in this.reports) {
                val imageUrl = report.imageUrl
                val titleText = report.title
                // String.format uses the default locale, and event_report_click_count must hold
                // exactly one placeholder that accepts report.count.
                val countText = recycleView.context.resources.getString(R.string.event_report_click_count)
                        .format(report.count)
                
                groupAdapter.w(HorizontalPostEventItem(imageUrl, titleText, countText))
            }
        }

        // Several report items share this list layout, so the header is made visible here;
        // tv_footer keeps whatever the layout gives it.
        with(headerTextView) {
            visibility = View.VISIBLE
            text = recycleView.context.resources.getString(R.string.event_report_detail_e_commerce)
        }

        recycleView.adapter = groupAdapter
        // LayoutManager and ItemDecoration
        recycleView.layoutManager = LinearLayoutManager(recycleView.context, LinearLayoutManager.VERTICAL, false)
        recycleView.addItemDecoration(
            r()
                .apply {
                    a = dpToPx(recycleView.context, 8).toInt()
            })
    }
}

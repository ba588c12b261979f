/*
 * Builds the e-commerce section of the post-event detail screen, turning each merchandise click
 * report into one row of a vertical nested list under a header. Every bind creates a fresh
 * GroupieAdapter from the held data, so nothing carries over between binds. Groupie uses the
 * layout as the view type by default, and several report items return this same list layout. A
 * recycled holder may therefore arrive set up by another item, so header, footer, list visibility
 * and spacing are all set again here.
 */
package app.postevent.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.postevent.items.HorizontalPostEventItem
import androidx.annotation.LayoutRes
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.clicks.TotalEcommerceClickData
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class EcommerceReportItem(private val ecommerceData: TotalEcommerceClickData) : Item<GroupieViewHolder>() {
    companion object

    @LayoutRes override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recycleView: RecyclerView = viewHolder.itemView.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_header)
        val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter()

        with(ecommerceData.totalMerchandiseClicks) {
            for (report in this.detailedMerchandiseReport) {
                val imageUrl = report.imageUrl
                val titleText = report.title
                // The click count is filled into the localized pattern. An empty report list
                // leaves the nested adapter empty, but the header is still shown.
                val countText = recycleView.context.resources.getString(R.string.event_report_click_count)
                        .format(report.count)
                
                groupAdapter.add(HorizontalPostEventItem(imageUrl, titleText, countText))
            }
        }

        // Several report items share this list layout, so the header is made visible here;
        // tv_footer is hidden and the list shown.
        with(headerTextView) {
            visibility = View.VISIBLE
            text = recycleView.context.resources.getString(R.string.event_report_detail_e_commerce)
        }

        viewHolder.itemView.findViewById<View>(R.id.tv_footer).visibility = View.GONE
        recycleView.visibility = View.VISIBLE
        recycleView.adapter = groupAdapter
        // LayoutManager and ItemDecoration
        recycleView.layoutManager = LinearLayoutManager(recycleView.context, LinearLayoutManager.VERTICAL, false)
        recycleView.removeItemDecorations()
        // RecyclerView keeps every decoration added to it, so the clear on the previous line stops
        // a rebound holder from stacking another 8dp spacer on each bind.
        recycleView.addItemDecoration(
            EpoxyItemSpacingDecorator()
                .apply {
                    pxBetweenItems = recycleView.context.dpToPx(8).toInt()
            })
    }
}

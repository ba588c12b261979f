/*
 * Builds the virtual gifts section: a three-column grid with one icon item per gift report, a
 * header, and a footer with the gross value of all gifts. For each report it picks the English or
 * Indonesian title from a saved language preference, falling back to the system locale. A second
 * pass over the same reports sums the accumulated prices for the footer.
 */
package app.postevent.detail

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.common.formatCurrency
import app.postevent.items.PostEventIconItem
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.gifts.TotalVirtualGiftsData
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class VirtualGiftsReportItem(private val giftsData: TotalVirtualGiftsData) : Item<GroupieViewHolder>() {
    companion object {
        private const val TOTAL_ITEM_PER_LINE = 3
    }

    override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recycleView: RecyclerView = viewHolder.itemView.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_header)
        val footerTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_footer)
        val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter()
        // Reset to zero on each bind, so the footer never adds totals from an earlier bind. With
        // no reports it shows the formatted value of zero.
        var grossValue = 0

        with(giftsData) {
            for (report in this.virtualGiftsReport.reports) {
                val iconUrl = report.iconUrl
                val countText = report.accumulatedCount.toString()
                // The lookup does not depend on the report, so every row resolves to the same
                // language.
                val preferences = PreferenceManager.getDefaultSharedPreferences(recycleView.context)
                val currentLanguage = preferences.getString("Locale.Helper.Selected.Language", "")
                        .run {
                            // A null or blank stored value falls through to the system locale. Any
                            // non-blank value is used as it is.
                            if (!this.isNullOrBlank()) return@run this
                            val configuration = recycleView.context.resources.configuration
                            // fall back to the system locale, "in" being the legacy code for Indonesian
                            val systemLang = ConfigurationCompat.getLocales(configuration).get(0)?.let { lang ->
                                when {
                                    // Any other system language, or no locale at all, ends in
                                    // "en". A French device gets English titles, and an "in"
                                    // device gets "id".
                                    lang.language.equals("en", ignoreCase = true) -> "en"
                                    lang.language.equals("in", ignoreCase = true) -> "id"
                                    else -> null
                                }
                            } ?: "en"

                            return@run systemLang
                        }

                // Only exactly "en" selects the English title. "id" or any other stored value,
                // such as "fr", picks titleId.
                val titleText = if (currentLanguage == "en") report.titleEn else report.titleId

                groupAdapter.add(PostEventIconItem(iconUrl, countText, titleText))
            }

            for (report in this.virtualGiftsReport.reports) {
                // Summed as Int and converted to Double only for formatCurrency.
                grossValue += report.accumulatedPrice
            }
        }

        with(headerTextView) {
            visibility = View.VISIBLE
            text = context.resources.getString(R.string.event_report_detail_virtual_gift)
        }

        with(footerTextView) {
            visibility = View.VISIBLE
            text = context.resources.getString(R.string.event_report_vg_gross_value)
                    .format(formatCurrency(grossValue.toDouble()))
        }

        recycleView.visibility = View.VISIBLE
        recycleView.adapter = groupAdapter
        recycleView.layoutManager = GridLayoutManager(recycleView.context, TOTAL_ITEM_PER_LINE)
        recycleView.removeItemDecorations()
        recycleView.addItemDecoration(
            EpoxyItemSpacingDecorator()
                .apply {
                    pxBetweenItems = recycleView.context.dpToPx(8).toInt()
                })
    }
}

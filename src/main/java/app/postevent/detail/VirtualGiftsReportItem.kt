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
import e.d.epoxy.r
import e.q.a.c
import e.q.a.e_2
import e.q.a.f
import e.q.a.g

/**
 * Grid of virtual gifts, three per row, with the sum of accumulatedPrice over all reports in the
 * footer.
 */
class VirtualGiftsReportItem(private val giftsData: TotalVirtualGiftsData) : g<f>() {
    companion object {
        private const val TOTAL_ITEM_PER_LINE = 3
    }

    override fun h(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun c(viewHolder: f, position: Int) {
        val recycleView: RecyclerView = viewHolder.f_3.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.f_3.findViewById(R.id.tv_header)
        val footerTextView: TextView = viewHolder.f_3.findViewById(R.id.tv_footer)
        val groupAdapter: c<f> = e_2()
        var grossValue = 0

        with(giftsData) {
            for (report in this.virtualGiftsReport.reports) {
                val iconUrl = report.iconUrl
                val countText = report.accumulatedCount.toString()
                val preferences = PreferenceManager.getDefaultSharedPreferences(recycleView.context)
                // A non-blank stored language wins. Otherwise the first system locale maps "en" to
                // "en" and "in" to "id". Any other locale, or no locale, becomes "en".
                val currentLanguage = preferences.getString("Locale.Helper.Selected.Language", "")
                        .run {
                            if (!this.isNullOrBlank()) return@run this
                            val configuration = recycleView.context.resources.configuration
                            // fall back to the system locale, "in" being the legacy code for Indonesian
                            val systemLang = ConfigurationCompat.getLocales(configuration).get(0)?.let { lang ->
                                when {
                                    lang.language.equals("en", ignoreCase = true) -> "en"
                                    lang.language.equals("in", ignoreCase = true) -> "id"
                                    else -> null
                                }
                            } ?: "en"

                            return@run systemLang
                        }

                // Only "en" selects titleEn. "id" and any other stored value select titleId.
                val titleText = if (currentLanguage == "en") report.titleEn else report.titleId

                groupAdapter.w(PostEventIconItem(iconUrl, countText, titleText))
            }

            for (report in this.virtualGiftsReport.reports) {
                // Integer sum over every report. With no reports, the footer shows
                // formatCurrency(0).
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
                    .format(formatCurrency(grossValue))
        }

        recycleView.adapter = groupAdapter
        recycleView.layoutManager = GridLayoutManager(recycleView.context, TOTAL_ITEM_PER_LINE)
        recycleView.addItemDecoration(
            r()
                .apply {
                    a = dpToPx(recycleView.context, 8).toInt()
                })
    }
}

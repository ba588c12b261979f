/*
 * Binds paged event report models into list rows showing name, date, revenue, count and banner
 * image, and forwards row clicks to an optional listener. The API timestamp is converted into a
 * short display date, and the raw string is shown when it can't be parsed.
 */
package app.eventreport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCurrency
import app.ui.binding.EventReportItemBinding
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EventReportAdapter:
    PagingDataAdapter<EventReportModel, EventReportAdapter.EventViewHolder>(DIFF_CALLBACK)
{
    /** Displays as "23 Mar, 2024" */
    private val displayDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
    /** comes as "2022-07-15T05:40:09Z" */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    var listener: OnEventClickListener? = null

    companion object {
        /**
         * Rows count as the same item when eventId matches, and are rebound only when the models
         * are no longer equal.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventReportModel>() {
            override fun areItemsTheSame(oldItem: EventReportModel, newItem: EventReportModel)
            = oldItem.eventId == newItem.eventId
            override fun areContentsTheSame(oldItem: EventReportModel, newItem: EventReportModel)
            = oldItem == newItem
        }
    }

    inner class EventViewHolder(val binding: EventReportItemBinding):
        RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        /**
         * A null item is a paging placeholder, and the holder is left as it was.
         */
        val item = getItem(position) ?: return
        /**
         * The trailing Z is matched as a literal, and the string is read as UTC.
         */
        val parsedDate = try { apiDateFormat.parse(item.eventTime) } catch (e: ParseException) { null }
        /**
         * For example, "2022-07-15T05:40:09Z" shows as "15 Jul, 2022" at UTC+2, but as "14 Jul,
         * 2022" at UTC-6.
         */
        val formattedDate = parsedDate?.let { displayDateFormat.format(it) }?: item.eventTime
        with(holder.binding) {
            eventName.text = item.eventName
            eventDate.text = formattedDate
            eventRevenue.text = formatCurrency(item.finalAmount.toDouble())
            // The count is inserted into a localized format string from resources.
            eventVgCount.text = root.context.resources.getString(R.string.vg_currency_format).format(item.vgCount)
            // Shows ic_goplay when the banner fails to load, and skips transition animation so a
            // recycled row shows its image directly.
            Glide.with(root.context)
                .load(item.imageUrl)
                .error(R.drawable.ic_goplay)
                .dontAnimate()
                .into(eventBanner)
            // Reset on every bind so a recycled holder reports its current item; clicks are
            // ignored while listener is null.
            root.setOnClickListener {
                listener?.onEventClick(item)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(EventReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    interface OnEventClickListener {
        fun onEventClick(model: EventReportModel)
    }
}

/*
 * Binds paged event report models into list rows. PagingDataAdapter diffs pages with diffCallback,
 * treating rows with equal eventId as the same item and redrawing them when the models differ.
 * Binding formats the API timestamp for display and fills in name, revenue, count and banner. It
 * then attaches an EventItemClickListener, which reaches clickListener through the holder's
 * adapter property.
 */
package app.eventreport.list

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
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EventReportAdapter : PagingDataAdapter<EventReportModel, EventReportAdapter.EventViewHolder>(diffCallback) {

    interface OnEventClickListener {
        fun onEventClick(model: EventReportModel)
    }

    private val displayDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
    /**
     * The 'Z' is matched as a literal character, and the timestamp is read as UTC.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        val diffCallback =
            object : DiffUtil.ItemCallback<EventReportModel>() {
                override fun areItemsTheSame(
                    oldItem: EventReportModel,
                    newItem: EventReportModel
                ): Boolean {
                    return oldItem.eventId == newItem.eventId
                }

                override fun areContentsTheSame(
                    oldItem: EventReportModel,
                    newItem: EventReportModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Set by the host screen; while it is null, row clicks are ignored.
     */
    var clickListener: OnEventClickListener? = null

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and such rows are left unbound.
        val data = getItem(position)
        data?.let {
            // A value matching yyyy-MM-dd'T'HH:mm:ss'Z' is read as UTC and shown as dd MMM, yyyy
            // in the device locale. If parsing throws or yields null, the raw eventTime text is
            // shown unchanged.
            val eventDate = runCatching { apiDateFormat.parse(data.eventTime) }.getOrNull()?.let { date -> displayDateFormat.format(date) } ?: data.eventTime
            holder.binding.eventName.text = data.eventName
            holder.binding.eventDate.text = eventDate
            holder.binding.eventRevenue.text = formatCurrency(data.finalAmount.toDouble())
            // The string resource is used as a format pattern with vgCount as its only argument.
            holder.binding.eventVgCount.text =
                holder.binding.root.context.resources.getString(R.string.vg_currency_format)
                    .format(data.vgCount)
            Glide.with(holder.binding.root.context)
                .load(data.imageUrl)
                .placeholder(R.drawable.ic_goplay)
                .centerCrop()
                .into(holder.binding.eventBanner)
            // A new listener is built on each bind and captures the current model, so a recycled
            // holder reports the row it now shows.
            holder.binding.root.setOnClickListener(
               EventItemClickListener(holder,it)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = EventReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventViewHolder(binding)
    }

    inner class EventViewHolder(val binding: EventReportItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Gives listeners built outside this class access to the enclosing adapter
        val adapter: EventReportAdapter
            get() = this@EventReportAdapter
    }
}

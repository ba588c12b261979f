/*
 * Binds paged PayoutHistoryModel items to cards showing the payout number, amount, status and
 * date. The status string picks one of three colour, icon and label sets. createdAt is reparsed
 * into a display date each time an item is bound. Taps go through a PayoutClickListener, which
 * finds listener via the holder's adapter property.
 */
package payout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCurrency
import app.ui.binding.EventCardBinding
import com.valmelin.android.R
import com.valmelin.android.data.models.payout.PayoutHistoryModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Paged adapter for the payout history list.
 */
class PayoutHistoryAdapter :
  PagingDataAdapter<PayoutHistoryModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
  var listener: OnPayoutClickListener? = null
  /**
   * Both formats follow the device's default locale, which affects month names in the displayed
   * date.
   */
  private val displayDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
  private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // This cast holds because onCreateViewHolder only creates PayoutViewHolder.
    val viewHolder = holder as PayoutViewHolder
    // A null item, such as a placeholder, skips binding and leaves the views as they were.
    val item = getItem(position)
    item?.let {
      val context = viewHolder.binding.root.context

      // Only the text before the first dot is parsed, so any fractional-seconds part is dropped
      // before matching the pattern.
      val date = apiDateFormat.parse(item.createdAt.split(".")[0])
      // If parsing yields null, the raw createdAt text is shown instead.
      val displayDate = date?.let { displayDateFormat.format(date) } ?: item.createdAt

      viewHolder.binding.payoutName.text = "#${item.payoutNumber}"
      // finalAmount is converted to Double before formatCurrency formats it.
      viewHolder.binding.payoutRevenue.text = formatCurrency(item.finalAmount.toDouble())
      // Any status other than the four listed, for example "pending", falls to the rejected
      // styling.
      when (item.status) {
        "completed", "approved" -> {
          val selectedColor = ContextCompat.getColor(context, R.color.payout_status_approved)
          viewHolder.binding.payoutBanner.setCardBackgroundColor(selectedColor)

          viewHolder.binding.payoutIcon.setImageDrawable(
            context.getDrawable(R.drawable.ic_payout_approved),
          )
          viewHolder.binding.payoutDate.text = context.resources.getString(
            R.string.instant_payout_status_success,
          ) + ": $displayDate"
        }

        "requested", "initialized" -> {
          val selectedColor = ContextCompat.getColor(context, R.color.payout_status_requested)
          viewHolder.binding.payoutBanner.setCardBackgroundColor(selectedColor)

          viewHolder.binding.payoutIcon.setImageDrawable(
            context.getDrawable(R.drawable.ic_payout_in_progress),
          )
          viewHolder.binding.payoutDate.text = context.resources.getString(
            R.string.instant_payout_status_init,
          ) + ": $displayDate"
        }

        else -> {
          val selectedColor = ContextCompat.getColor(context, R.color.payout_status_rejected)
          viewHolder.binding.payoutBanner.setCardBackgroundColor(selectedColor)

          viewHolder.binding.payoutIcon.setImageDrawable(
            context.getDrawable(R.drawable.ic_payout_rejected),
          )
          viewHolder.binding.payoutDate.text = context.resources.getString(
            R.string.instant_payout_status_fail,
          ) + ": $displayDate"
        }
      }

      // A new listener each bind keeps taps tied to the item now in this holder.
      viewHolder.binding.root.setOnClickListener(PayoutClickListener(viewHolder, item))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return PayoutViewHolder(
      EventCardBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
      ),
    )
  }

  inner class PayoutViewHolder(
    val binding: EventCardBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    val adapter: PayoutHistoryAdapter
      get() = this@PayoutHistoryAdapter
  }

  interface OnPayoutClickListener {
    fun onPayoutSelected(data: PayoutHistoryModel)
  }

  companion object {
    /**
     * Items match by payoutNumber, and because contents never compare equal, every matched item is
     * rebound after each diff.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PayoutHistoryModel>() {
      // Payout id serves as unique id
      override fun areItemsTheSame(
        oldItem: PayoutHistoryModel,
        newItem: PayoutHistoryModel,
      ) = oldItem.payoutNumber == newItem.payoutNumber

      // Contents are always treated as changed
      override fun areContentsTheSame(
        oldItem: PayoutHistoryModel,
        newItem: PayoutHistoryModel,
      ) = false
    }
  }
}

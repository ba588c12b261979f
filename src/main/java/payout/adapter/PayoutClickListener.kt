/*
 * When clicked, passes the bound payout to the adapter's current listener. Nothing happens while
 * that listener is null.
 */
package payout.adapter

import android.view.View
import com.valmelin.android.data.models.payout.PayoutHistoryModel

class PayoutClickListener(
  private val holder: PayoutHistoryAdapter.PayoutViewHolder,
  private val model: PayoutHistoryModel,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    holder.adapter.listener?.onPayoutSelected(model)
  }
}

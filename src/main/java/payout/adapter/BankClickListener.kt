/*
 * When clicked, passes the bound bank to the adapter's listener, which is looked up at click time.
 */
package payout.adapter

import android.view.View
import com.valmelin.android.data.models.payout.BankModel

class BankClickListener(
  private val holder: BankListAdapter.BankViewHolder,
  private val model: BankModel,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    holder.adapter.listener?.onBankSelected(model)
  }
}

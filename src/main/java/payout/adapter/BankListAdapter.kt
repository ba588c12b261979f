/*
 * Shows each BankModel in bankList as a card with its name and reports taps through
 * OnBankClickListener. Each bind attaches a new BankClickListener, which reaches listener through
 * the holder's adapter property.
 */
package payout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconCardBinding
import com.valmelin.android.data.models.payout.BankModel

/**
 * Adapter for the list of banks.
 */
class BankListAdapter : RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {
  /**
   * While null, taps on bank cards do nothing.
   */
  var listener: OnBankClickListener? = null
  /**
   * Assigning a new list changes what the adapter reports, but the setter itself notifies nothing.
   */
  var bankList = emptyList<BankModel>()

  override fun getItemCount() = bankList.size

  override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
    val model = bankList[position]
    model?.let {
      holder.binding.bankName.text = model.name
      holder.binding.root.setOnClickListener(BankClickListener(holder, model))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder = BankViewHolder(
    IconCardBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    ),
  )

  inner class BankViewHolder(
    val binding: IconCardBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    // Lets a click listener built from the holder reach the adapter's current listener.
    val adapter: BankListAdapter
      get() = this@BankListAdapter
  }

  interface OnBankClickListener {
    fun onBankSelected(data: BankModel)
  }
}

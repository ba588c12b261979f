/*
 * Fills a list with nine identical placeholder rows inflated from one fixed layout, with nothing
 * bound per position.
 */
package payout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerBinding
import com.valmelin.android.R

/**
 * A simple shimmer adapter for the bank list.
 */
class BankShimmerAdapter : RecyclerView.Adapter<BankShimmerAdapter.BankShimmerViewHolder>() {
  /**
   * The row count is fixed and does not depend on any data.
   */
  override fun getItemCount(): Int = 9

  override fun onBindViewHolder(holder: BankShimmerViewHolder, position: Int) = Unit

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankShimmerViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.layout_withraw_money_bank_shimmer_item_container,
      parent,
      false,
    )

    // The view is inflated first and then wrapped with bind, rather than inflated through the
    // binding.
    return BankShimmerViewHolder(ShimmerBinding.bind(view))
  }

  inner class BankShimmerViewHolder(binding: ShimmerBinding) :
    RecyclerView.ViewHolder(binding.root)

  companion object
}

/*
 * Fills a list with five identical placeholder rows from ShimmerContainerBinding, with nothing
 * bound per position.
 */
package payout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerContainerBinding

/**
 * A simple shimmer adapter for the event report list.
 */
class EventReportShimmerAdapter :
  RecyclerView.Adapter<EventReportShimmerAdapter.EventReportShimmerViewHolder>() {
  /**
   * The row count is fixed and does not depend on any data.
   */
  override fun getItemCount(): Int = 5

  override fun onBindViewHolder(holder: EventReportShimmerViewHolder, position: Int) = Unit

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventReportShimmerViewHolder {
    val binding = ShimmerContainerBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )
    return EventReportShimmerViewHolder(binding)
  }

  inner class EventReportShimmerViewHolder(
    binding: ShimmerContainerBinding,
  ) : RecyclerView.ViewHolder(binding.root)
}

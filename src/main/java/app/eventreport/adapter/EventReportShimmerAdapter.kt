/*
 * Supplies a fixed number of static shimmer placeholder rows to show while event reports are
 * loading.
 */
package app.eventreport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerContainerBinding

class EventReportShimmerAdapter: RecyclerView.Adapter<EventReportShimmerAdapter.ShimmerViewHolder>() {

    inner class ShimmerViewHolder(binding: ShimmerContainerBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * The placeholder layout is static, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShimmerViewHolder(
        ShimmerContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Always four placeholder rows, regardless of how much data is later loaded.
     */
    override fun getItemCount() = 4
}

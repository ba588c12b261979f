/*
 * Supplies a fixed set of placeholder rows, each inflating the shimmer container layout, for
 * display while data loads. The rows carry no data, so binding does nothing.
 */
package app.eventreport.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerContainerBinding

class ShimmerAdapter : RecyclerView.Adapter<ShimmerAdapter.ShimmerViewHolder>() {

    inner class ShimmerViewHolder(binding: ShimmerContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val binding = ShimmerContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShimmerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed row count; changing it changes how many placeholder rows render.
        return 7
    }
}

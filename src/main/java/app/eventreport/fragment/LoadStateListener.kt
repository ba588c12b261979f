/*
 * Maps Paging load states onto the event report screen's three views: the list, the empty state
 * and the shimmer placeholder. Each call first chooses between list and empty state from the
 * refresh state and the adapter's row count. The also block then shows the shimmer only while a
 * refresh is loading and no rows exist yet.
 */
package app.eventreport.fragment

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.valmelin.android.home.presentation.myaccount.eventreport.fragment.EventReportFragment

internal class LoadStateListener(private val fragment : EventReportFragment):((CombinedLoadStates) -> Unit) {
    override fun invoke(loadState: CombinedLoadStates)  = when {
        // The empty state shows only when refresh failed and no rows exist. Every other state
        // shows the list.
        loadState.source.refresh is LoadState.Error ->
            if (fragment.reportAdapter.itemCount == 0) {
                fragment.binding.rvEventReport.visibility = View.GONE
                fragment.binding.eventReportEmptyState.visibility = View.VISIBLE
            } else {
                fragment.binding.rvEventReport.visibility = View.VISIBLE
                fragment.binding.eventReportEmptyState.visibility = View.GONE
            }
        else -> {
            fragment.binding.rvEventReport.visibility = View.VISIBLE
            fragment.binding.eventReportEmptyState.visibility = View.GONE
        }
    }.also {
        // For example, a refresh in Loading with 0 items shows the shimmer, but Loading with 20
        // rows already held hides it.
        fragment.binding.rvShimmer.visibility = if (fragment.reportAdapter.itemCount == 0 && (loadState.source.refresh is LoadState.Loading)) {
            View.VISIBLE
        } else View.GONE
    }
}

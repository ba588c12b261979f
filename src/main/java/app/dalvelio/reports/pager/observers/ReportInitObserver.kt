/*
 * Picks the paged grading stream for the fragment's report tab, wraps it so report items get click
 * analytics, and submits each PagingData to the fragment's differ.
 */
package app.dalvelio.reports.pager.observers

import androidx.paging.PagingData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ReportInitObserver(val fragment: ReportFragment) {
    suspend operator fun invoke() {
        // Only ALL, MONTHLY and EVENTS map to a stream. A null reportsFragment or view model makes
        // the !! below throw.
        val upstream = when (fragment.type) {
            ReportPage.ALL -> fragment.reportsFragment?.reportsViewModel?.allGrading
            ReportPage.MONTHLY -> fragment.reportsFragment?.reportsViewModel?.monthlyGrading
            ReportPage.EVENTS -> fragment.reportsFragment?.reportsViewModel?.eventGrading
            else -> throw IllegalArgumentException("Only ALL, MONTHLY, EVENTS accepted as report page")
        }
        @Suppress("UNCHECKED_CAST")
        val mapped = MappedReportFlow(upstream!! as Flow<PagingData<Item<GroupieViewHolder>>>, this)

        // collectLatest cancels a running submitData when a newer PagingData arrives.
        mapped.collectLatest { pagingData ->
            fragment.viewModel.differ.submitData(pagingData as PagingData<Item<*>>)
        }
    }
}

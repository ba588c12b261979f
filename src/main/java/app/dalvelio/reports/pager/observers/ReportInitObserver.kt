package app.dalvelio.reports.pager.observers

import androidx.paging.PagingData
import com.xwray.groupie.Item
import kotlinx.coroutines.flow.collectLatest

/**
 * Only ALL, MONTHLY and EVENTS have a paging source here; MONTHLY_DETAILED and EVENTS_BY_MONTH
 * reach the else branch and throw.
 */
class ReportInitObserver(val fragment: ReportFragment) {
    suspend operator fun invoke() {
        val upstream = when (fragment.type) {
            ReportPage.ALL -> fragment.reportsFragment?.reportsViewModel?.allGradingState
            ReportPage.MONTHLY -> fragment.reportsFragment?.reportsViewModel?.monthlyGradingState
            ReportPage.EVENTS -> fragment.reportsFragment?.reportsViewModel?.eventGradingState
            else -> throw IllegalArgumentException("Only ALL, MONTHLY, EVENTS accepted as report page")
        }
        val mapped = MappedReportFlow(upstream!!, this)

        // collectLatest cancels handling of an older snapshot as soon as a newer one arrives.
        mapped.collectLatest { pagingData ->
            fragment.viewModel.differ.e(pagingData as PagingData<Item<*>>)
        }
    }
}

package app.payout.dashboard

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment

/**
 * The returned lambda reads itemCount each time it runs, not when it is created.
 */
fun PayoutDashboardFragment.PayoutHistoryVisibilityFunction(): (CombinedLoadStates) -> Unit {
    return { loadState ->

        // Toggle between the history list and the empty state
        val isEmpty =
            loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    historyAdapter.itemCount == 0

        // A failing refresh (LoadState.Error) is not NotLoading, so the list stays shown instead
        // of the empty state.
        binding.firstList.isVisible = !isEmpty
        binding.emptyState.isVisible = isEmpty

        // Show placeholder while the list is empty and refreshing
        binding.secondList.isVisible =
            historyAdapter.itemCount == 0 &&
                    loadState.source.refresh is LoadState.Loading
    }
}

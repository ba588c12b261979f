/*
 * Passes each history paging snapshot from the dashboard view model to the history adapter, and
 * cancels an unfinished submit when a newer snapshot arrives.
 */
package app.payout.dashboard

import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun PayoutDashboardFragment.InitObserversBalanceCoroutine(){

    dashboardViewModel
        .historyPages
        .collectLatest { pagingData ->
            historyAdapter.submitData(pagingData)
        }
}

/*
 * Sends a single Unit signal through the dashboard view model's refresh trigger flow.
 */
package app.payout.dashboard

import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment

suspend fun PayoutDashboardFragment.RefreshPayoutHistoryCoroutine() {
    dashboardViewModel.refreshTrigger.emit(Unit)
}

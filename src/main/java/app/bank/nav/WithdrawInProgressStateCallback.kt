/*
 * Closes the withdraw card from the in-progress state, first setting refreshOnDismiss so that
 * onToggle, which reads it, refreshes the dashboard's payout history.
 */
package app.bank.nav

import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.WithdrawInProgressStateFragment

class WithdrawInProgressStateCallback(
    private val fragment: WithdrawInProgressStateFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dialog.refreshOnDismiss = true
        fragment.dialog.dismissDialog()
    }
}

/*
 * Closes the withdraw card from the no-balance state without setting refreshOnDismiss.
 */
package app.bank.nav

import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.WithdrawNoBalanceStateFragment

class WithdrawNoBalanceStateCallback(
    private val fragment: WithdrawNoBalanceStateFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dialog.dismissDialog()
    }
}

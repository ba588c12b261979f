/*
 * Closes the withdraw card from the error state without setting refreshOnDismiss.
 */
package app.bank.nav

import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.WithdrawErrorStateFragment

class WithdrawErrorStateCallback(
    private val fragment: WithdrawErrorStateFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dialog.dismissDialog()
    }
}

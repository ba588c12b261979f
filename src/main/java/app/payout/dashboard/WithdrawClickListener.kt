/*
 * Opens the withdraw dialog from the payout dashboard on click. It adds the dialog as a tagged
 * child fragment unless one with that tag already exists, then logs a withdraw-click analytics
 * event with the user's name.
 */
package app.payout.dashboard

import android.view.View
import androidx.fragment.app.commit
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import app.bank.nav.PayoutWithdrawDialogFragment
import analytics.events.WithdrawClickEvent

class WithdrawClickListener(val fragment: PayoutDashboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.apply {
            childFragmentManager.fragments
            // A dialog already added under the tag is left alone, so repeated taps do not stack
            // dialogs.
            childFragmentManager.findFragmentByTag("WithdrawalDialog")?.let { return }
            val payoutWithdrawDialogFragment = PayoutWithdrawDialogFragment()
            childFragmentManager.commit {
                add(payoutWithdrawDialogFragment, "WithdrawalDialog")
            }
            // If no profile is loaded or the profile has no name, the event is sent with an empty
            // string.
            val username =
                (profileViewModel.performerProfileFlow.value)?.userName.orEmpty()
            trackEvent(WithdrawClickEvent(username))
        }
    }
}

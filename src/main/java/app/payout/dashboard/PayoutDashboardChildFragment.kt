/*
 * Serves as the base for fragments nested two levels under a withdraw dialog that itself sits
 * under the payout dashboard. On attach it walks up the parent chain to capture the dialog, the
 * dashboard and the dashboard's two view models. On view creation it attaches a relayout listener
 * to the dialog's card. Subclasses use the captured view models and send analytics through the
 * dashboard.
 */
package app.payout.dashboard

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import app.bank.nav.PayoutWithdrawDialogFragment
import aloha.card.CardRelayoutListener
import analytics.events.AnalyticsEvent
import app.datastore.HomeActivityViewModel
import app.di.dialog.HomeInstantPayoutViewModel
import timber.log.Timber

abstract class PayoutDashboardChildFragment : Fragment() {
    private lateinit var payoutDashboardFragment: PayoutDashboardFragment
    lateinit var viewModel: HomeInstantPayoutViewModel
    lateinit var activityViewModel: HomeActivityViewModel
    lateinit var dialog: PayoutWithdrawDialogFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog has to be resolved first because the dashboard is looked up as the dialog's
        // own parent.
        try {
            dialog =
                requireParentFragment().requireParentFragment() as PayoutWithdrawDialogFragment
            payoutDashboardFragment =
                dialog.requireParentFragment() as PayoutDashboardFragment
            viewModel = payoutDashboardFragment.dashboardViewModel
            activityViewModel = payoutDashboardFragment.profileViewModel
        } catch (e: ClassCastException) {
            // Any ancestor of another type stops the chain here with only a log line, so the
            // fields not yet assigned stay uninitialised and later reads of them throw.
            Timber.e("Not a PayoutDashboardFragmentGrandchild")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog.dialogCard.cardLayout.fitsSystemWindows = true

        CardRelayoutListener(dialog.dialogCard).also {
            // The card keeps the listener that is attached to its container root
            dialog.dialogCard.containerLayoutListener = it
            dialog.dialogCard.cardContainerRoot.addOnLayoutChangeListener(it)
        }
    }

    fun showMessage(e: AnalyticsEvent) =
        payoutDashboardFragment.trackEvent(e)
}

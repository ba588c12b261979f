/*
 * Shows the instant-payout withdraw flow inside an AlohaCard overlay nested in a
 * PayoutDashboardFragment. onCreateView inflates the themed layout and builds the card, and
 * onViewCreated then shows it and places a NavHostFragment with the withdraw graph into its
 * container. The flow's screens close it through dismissDialog; when the card reports a toggle,
 * onToggle removes this fragment and, if refreshOnDismiss was set, refreshes the dashboard's
 * payout history.
 */
package app.bank.nav

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import aloha.card.ToastAnimationListener
import app.payout.dashboard.RefreshPayoutHistoryCoroutine
import app.ui.binding.FragmentHostBinding2
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import kotlinx.coroutines.launch

class PayoutWithdrawDialogFragment : Fragment(), ToastAnimationListener {

    private lateinit var binding: FragmentHostBinding2
    lateinit var dialogCard: AlohaCard

    private lateinit var payoutDashboardFragment: PayoutDashboardFragment

    /**
     * Set by WithdrawInProgressStateCallback before it dismisses the card, and read in onToggle.
     */
    var refreshOnDismiss = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        payoutDashboardFragment = requireParentFragment() as PayoutDashboardFragment
        dialogCard.show()
        val provider =
            childFragmentManager.beginTransaction()
        val host = NavHostFragment()
        // NavHostFragment reads its graph resource id from its arguments under NAV_GRAPH_KEY, so
        // this Bundle picks which navigation graph the host shows.
        host.arguments = Bundle().apply {
            putInt(
                NAV_GRAPH_KEY,
                R.navigation.instant_payout_withdraw_money_navigation
            )
        }
        // The host goes into the child fragment manager, so its screens live inside this
        // fragment's card container; commit schedules the change rather than running it at once.
        provider.replace(R.id.fragment_container_view, host)
        provider.commit()
    }

    fun dismissDialog() {
        dialogCard.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = ContextThemeWrapper(
            requireContext(),
            R.style.AsphaltAloha_PinkThemeDark
        )
        val localInflater = LayoutInflater.from(context)
        val root = localInflater.inflate(
            R.layout.layout_withraw_money_dialog_fragment,
            null,
            false
        )
        val containerView = root.findViewById<FragmentContainerView?>(R.id.fragment_container_view)
            ?: throw NullPointerException("Missing required view with ID: ${
                root.resources.getResourceName(
                    R.id.fragment_container_view
                )
            }")
        binding = FragmentHostBinding2(root as ConstraintLayout, containerView)
        dialogCard = AlohaCard(
            ExpandedCard(binding.root, requireActivity().findViewById(android.R.id.content))
        )
        dialogCard.listener = this

        return binding.root
    }

    companion object {
        private const val NAV_GRAPH_KEY = "android-support-nav:fragment:graphId"
    }

    override fun onDestroyView() {
        dialogCard.listener = null
        dialogCard.dismiss()
        super.onDestroyView()
    }

    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun onStep(step: Int, amount: Float) {

    }

    override fun onKeyframe(step: Int, amount: Float) {

    }

    override fun onProgress(amount: Float) {

    }

    override fun onFinish() {

    }

    override fun onToggle(visible: Boolean) {
        // The visible flag is not read, so every toggle removes this fragment;
        // commitAllowingStateLoss lets the removal go ahead even after state has been saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (refreshOnDismiss) {
            // The refresh runs in the dashboard's view lifecycle scope, so it continues after this
            // fragment is removed and is cancelled when the dashboard's view is destroyed.
            payoutDashboardFragment.viewLifecycleOwner.lifecycleScope.launch {
                payoutDashboardFragment.RefreshPayoutHistoryCoroutine()
            }
        }
    }
}

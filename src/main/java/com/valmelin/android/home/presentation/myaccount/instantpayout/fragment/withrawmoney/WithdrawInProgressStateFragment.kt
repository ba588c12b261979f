/*
 * Shows the withdrawal-in-progress screen and reports a PayoutInProgressEvent through showMessage.
 * Its button goes to WithdrawInProgressStateCallback along with this fragment. The binding lives
 * from onCreateView until onDestroyView.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.events.PayoutInProgressEvent
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import app.ui.binding.WithdrawStateBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import app.bank.nav.WithdrawInProgressStateCallback

class WithdrawInProgressStateFragment : PayoutDashboardChildFragment() {
  private var _binding: WithdrawStateBinding? = null
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This runs on every onViewCreated, so the event is sent again whenever the view is recreated.
    // The profile flow's current value is read once, and an empty user name is sent if no profile
    // has loaded yet.
    showMessage(PayoutInProgressEvent(activityViewModel.performerProfileFlow.value?.userName ?: ""))

    binding.emptyState.apply {
      setTitle(resources.getString(R.string.payout_dialog_withdraw_success_title))
      setDescription(resources.getString(R.string.payout_dialog_withdraw_success_description))
      setIllustration(SpotIllustration.PLAY_SPOT_HERO_VALMELIN_DASHBOARD)
    }
    binding.actionButton.apply {
      // Visibility is set explicitly, as on the withdrawal error screen, rather than relying on
      // the shared layout's default.
      visibility = View.VISIBLE
      setText(resources.getString(R.string.payout_dialog_withdraw_success_cta))
      setOnClickListener(WithdrawInProgressStateCallback(this@WithdrawInProgressStateFragment))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = WithdrawStateBinding.inflate(inflater).also { _binding = it }.root

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}

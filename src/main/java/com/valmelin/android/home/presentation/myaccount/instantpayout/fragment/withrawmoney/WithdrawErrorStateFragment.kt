/*
 * Shows the withdrawal error screen on the shared state layout. Its retry button goes to
 * WithdrawErrorStateCallback, which receives this fragment. The binding lives from onCreateView
 * until onDestroyView.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import app.ui.binding.WithdrawStateBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import app.bank.nav.WithdrawErrorStateCallback

class WithdrawErrorStateFragment : PayoutDashboardChildFragment() {
  private var _binding: WithdrawStateBinding? = null
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.emptyState.apply {
      setTitle(resources.getString(R.string.payout_dialog_withdraw_error_title))
      setDescription(resources.getString(R.string.payout_dialog_withdraw_error_description))
      setIllustration(SpotIllustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING)
    }
    binding.actionButton.apply {
      // Visibility is set explicitly, so the button shows whatever default the shared layout
      // declares.
      visibility = View.VISIBLE
      setText(resources.getString(R.string.try_again))
      // The listener is built once per view, with this fragment passed in rather than the binding.
      setOnClickListener(WithdrawErrorStateCallback(this@WithdrawErrorStateFragment))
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

/*
 * Shows the bank-verification loading screen on the shared state layout, with its action button
 * hidden. It then starts LoadingStateObserver, given this fragment, as a coroutine. The binding
 * lives from onCreateView until onDestroyView.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import app.ui.binding.WithdrawStateBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import app.bank.nav.LoadingStateFragmentArgs
import app.bank.nav.LoadingStateObserver
import kotlinx.coroutines.launch

class LoadingStateFragment : PayoutDashboardChildFragment() {
  val args: LoadingStateFragmentArgs by navArgs()

  private var _binding: WithdrawStateBinding? = null
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.emptyState.apply {
      setTitle(resources.getString(R.string.payout_dialog_verify_bank_loading_title))
      setDescription(resources.getString(R.string.payout_dialog_verify_bank_loading_description))
      setIllustration(SpotIllustration.DRIVER_SPOT_HERO_SELF_ONBOARDING_DATA_VERIFICATION)
    }
    binding.actionButton.apply {
      // GONE, not INVISIBLE, so the button also takes up no space, and the screen offers no action
      // while it waits.
      visibility = View.GONE
    }

    // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
    // destroyed. It starts again each time a new view is created, for example after returning from
    // the back stack.
    viewLifecycleOwner.lifecycleScope.launch { LoadingStateObserver(this@LoadingStateFragment).invoke() }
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

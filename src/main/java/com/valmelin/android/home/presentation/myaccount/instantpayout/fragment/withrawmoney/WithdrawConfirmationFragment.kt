/*
 * Shows the available payout balance and, on tap, either starts a withdrawal or moves to the
 * no-balance screen. The balance is read from the base class's view model once per view creation.
 * The click listener captures that value, so later dashboard changes are not seen until the view
 * is rebuilt.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valmelin.android.R
import app.common.formatCurrency
import app.bank.nav.WithdrawConfirmationFragmentArgs
import app.bank.nav.WithdrawCoroutine
import app.ui.binding.ActionBarBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import kotlinx.coroutines.launch

class WithdrawConfirmationFragment : PayoutDashboardChildFragment() {
  private val args: WithdrawConfirmationFragmentArgs by navArgs()

  private var _binding: ActionBarBinding? = null
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing dashboard or amount counts as 0.0, which fails the check below for any
    // non-negative minimum.
    val dashboardBalance = viewModel.dashboard?.availableAmount?.toDouble() ?: 0.0

    binding.primaryButton.setOnClickListener {
      dialog.dismissDialog()
    }
    binding.paidAmount.apply {
      text = formatCurrency(dashboardBalance)
    }
    binding.actionButton.apply {
      setOnClickListener {
        // Withdraw only when the balance is above the minimum, otherwise show the no-balance state
        if (args.minimunWithdrawal < dashboardBalance) {
          // The comparison is strict: with a minimum of 20 and a balance of 20, the else branch
          // runs. The coroutine is tied to the view lifecycle and stops if the view is destroyed.
          viewLifecycleOwner.lifecycleScope.launch { WithdrawCoroutine(this@WithdrawConfirmationFragment).invoke() }
        } else {
          findNavController().navigate(R.id.action_withdrawConfirmationFragment_to_withdrawNoBalanceStateFragment)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ActionBarBinding.inflate(inflater).also { _binding = it }.root

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}

/*
 * Shows the bank-verification error screen on the shared state layout, with an error title,
 * description and illustration. Its retry button navigates back to the add-bank screen. The
 * binding is created in onCreateView and cleared in onDestroyView.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import app.ui.binding.WithdrawStateBinding
import app.payout.dashboard.PayoutDashboardChildFragment

class ErrorStateFragment : PayoutDashboardChildFragment() {
  private var _binding: WithdrawStateBinding? = null
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.emptyState.apply {
      setTitle(resources.getString(R.string.payout_dialog_verify_bank_error_title))
      setDescription(resources.getString(R.string.payout_dialog_verify_bank_error_description))
      setIllustration(SpotIllustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING)
    }
    binding.actionButton.apply {
      setText(resources.getString(R.string.try_again))
      setOnClickListener {
        // Inside apply, this call resolves to the View extension, so the controller is found from
        // the button's view tree. The action id must be defined on the current destination, or
        // navigate throws.
        findNavController().navigate(R.id.action_errorStateFragment_to_addBankFragment)
      }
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

/*
 * Shows the bank details passed in as navigation arguments so the user can check them. The two
 * buttons go to listener objects that receive this fragment. The view binding exists only from
 * onCreateView until onDestroyView, so views may be touched only between those calls.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.FormScreenBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import app.bank.nav.BankVerificationAddBankListener
import app.bank.nav.BankVerificationBackListener
import app.bank.nav.BankVerificationFragmentArgs

class BankVerificationFragment : PayoutDashboardChildFragment() {
  private val args: BankVerificationFragmentArgs by navArgs()

  private var _binding: FormScreenBinding? = null
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.secondInput.setText(args.bankName)
    binding.thirdInput.setText(args.accountNumber)
    // The account name is set as a hint, not as text, so the field shows it greyed out and stays
    // empty until the user types.
    binding.accountName.hint = args.accountName

    binding.firstButton.setOnClickListener(BankVerificationBackListener(this))
    binding.secondButton.setOnClickListener(BankVerificationAddBankListener(this))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = FormScreenBinding.inflate(inflater).also { _binding = it }.root

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}

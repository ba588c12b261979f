/*
 * Collects an account number for a bank whose name and code arrive as navigation arguments. The
 * name is prefilled into the first field, and tapping that field opens the bank list. Submit
 * proceeds only when a bank code and an account number are present. It then hides the keyboard,
 * navigates to the loading screen with the code, number and name, and reports an event through the
 * inherited showMessage. The binding is only valid between onCreateView and onDestroyView.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.events.VerifyBankClickEvent
import app.ui.binding.EditFormBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import app.bank.nav.AddBankFragmentArgs
import app.bank.nav.BankSelectionArgs
import app.bank.nav.actionAddBankFragmentToLoadingStateFragment
import com.valmelin.android.R

class AddBankFragment : PayoutDashboardChildFragment() {

    private var _binding: EditFormBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val args by navArgs<AddBankFragmentArgs>()


    // The delegated private property has a JVM getter of its own; this function takes another JVM name.
    @JvmName("navigationArgs")
    fun getArgs() = args

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no bank name was passed, the field is left empty.
        getArgs().bankName?.let {
            binding.firstInput.setText(it)
        }
        with(binding) {
            submitButton.setOnClickListener {
                // With a blank bank code or a blank account number, the tap does nothing.
                if (!getArgs().bankCode.isNullOrBlank() && binding.bankNumber.text.isNotBlank()) {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(binding.bankNumber.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    findNavController().navigate(
                        BankSelectionArgs.actionAddBankFragmentToLoadingStateFragment(
                            bankCode = getArgs().bankCode!!,
                            accountNumber = binding.bankNumber.text.toString(),
                            bankName = getArgs().bankName!!
                        )
                    )
                    showMessage(VerifyBankClickEvent(activityViewModel.performerProfileFlow.value?.userName.orEmpty()))
                }
            }
            firstInput.setOnClickListener {
                findNavController().navigate(R.id.action_addBankFragment_to_bankListFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditFormBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}

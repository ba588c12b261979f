/*
 * Asks the user to confirm a bank deletion with two buttons. Cancel navigates back to bank
 * selection. Confirm runs BankDeleteConfirmationCollector in the view lifecycle scope, so its work
 * is cancelled when the view is destroyed. The binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.DualButtonBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import app.bank.nav.BankDeleteConfirmationCollector
import com.valmelin.android.R
import kotlinx.coroutines.launch

class BankDeleteConfirmationFragment : PayoutDashboardChildFragment() {

    private var _binding: DualButtonBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cancelButton.setOnClickListener {
                findNavController().navigate(R.id.action_bankDeleteConfirmationFragment_to_bankSelectionFragment)
            }
            confirmButton.setOnClickListener {
                // Each confirm tap launches its own coroutine, and that coroutine is bound to the
                // current view rather than to the fragment.
                viewLifecycleOwner.lifecycleScope.launch {
                    BankDeleteConfirmationCollector(this@BankDeleteConfirmationFragment).run()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DualButtonBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here prevents the fragment from retaining a destroyed view.
        _binding = null
    }
}

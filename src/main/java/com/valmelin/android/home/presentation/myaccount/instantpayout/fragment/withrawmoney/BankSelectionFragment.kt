/*
 * Screen for withdrawing the available payout amount to a bank account. It shows a minimum
 * withdrawal read from remote config and the available amount from the shared view model.
 * setBankSelected switches between two states. With no bank, only the add action works and
 * withdraw is disabled. With a bank, it shows the bank label and the remove action, and withdraw
 * navigates to confirmation. The view starts in the no-bank state, and then a
 * BankSelectionObserver bound to this fragment runs once the view lifecycle is started.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.events.WithdrawMoneyClickEvent
import com.valmelin.android.R
import com.valmelin.android.home.databinding.BankSelectionBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import app.bank.nav.BankSelectionObserver
import app.common.formatCurrency
import kotlin.math.roundToInt

class BankSelectionFragment: PayoutDashboardChildFragment() {
    private var _binding: BankSelectionBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays 0.0 until onViewCreated reads remote config, and the withdraw click forwards this
     * value.
     */
    private var minimumWithdrawal: Double = 0.0

    companion object {
        /**
         * Passed to BankActionClickListener, where mode 0 opens the delete-confirmation screen.
         */
        const val DEFAULT_MODE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the no-bank state before the observer below gets a chance to run.
        setBankSelected(false)
        // launchWhenStarted suspends the block whenever the view lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            BankSelectionObserver(this@BankSelectionFragment).run()
        }
        // The application context must implement ConfigComponent or this cast throws, and 100000.0
        // is passed as the default.
        this.minimumWithdrawal = (requireContext().applicationContext as ConfigComponent)
            .remoteConfig().getDouble("minimum_withdrawal", 100000.0)

        binding.minimumWithdrawal.text = resources.getString(R.string.payout_dialog_withdraw_minimum_withdrawal)
            .format(formatCurrency(minimumWithdrawal))
        // If the dashboard or its amount is null, the text is set to null and the view shows
        // nothing.
        binding.paidAmount.text = viewModel.dashboard?.availableAmount?.toDouble()?.let { formatCurrency(it) }
    }

    /**
     * Each call replaces the withdraw and add-bank listeners, and in the selected state the remove
     * listener too, so repeated calls keep one consistent state; a null label keeps the previous
     * text.
     */
    fun setBankSelected(isSelected: Boolean, label: String? = null) {
        binding.labelAdd.visibility = if (isSelected) View.GONE else View.VISIBLE
        binding.labelBankAccount.visibility = if (isSelected) View.VISIBLE else View.GONE

        binding.icAdd.visibility = if (isSelected) View.GONE else View.VISIBLE
        binding.icCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.removeBank.visibility = if (isSelected) View.VISIBLE else View.GONE

        label?.let {
            binding.labelBankAccount.text = it
        }

        if (isSelected) {
            // The add button stays clickable but does nothing while a bank is selected.
            binding.btnAddBankAccount.setOnClickListener(NoOpClickListener)
            binding.btnWithdraw.setOnClickListener {
                findNavController().navigate(R.id.action_bankSelectionFragment_to_withdrawConfirmationFragment, Bundle().apply {
                    // The confirmation screen receives the minimum under this key, narrowed from
                    // Double to Float.
                    putFloat("minimun_withdrawal", minimumWithdrawal.toFloat())
                })
                // The amount is rounded to the nearest whole number (1234.5 becomes 1235), and a
                // missing dashboard or amount gives 0.
                showMessage(WithdrawMoneyClickEvent(
                    performerUserID = activityViewModel.performerProfileFlow.value?.userName ?: "",
                    amount = viewModel.dashboard?.availableAmount?.toDouble()?.roundToInt() ?: 0
                ))
            }
            binding.removeBank.setOnClickListener(BankActionClickListener(DEFAULT_MODE, this))
        } else {
            // Mode 1 opens the add-bank screen and sends the add-bank event.
            binding.btnAddBankAccount.setOnClickListener(BankActionClickListener(1, this))
            binding.btnWithdraw.setOnClickListener(NoOpUnitLambda)
        }

        // Disabling withdraw keeps it inert while no bank is selected.
        binding.btnWithdraw.isEnabled = isSelected
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so container is not used here.
        val view = inflater.inflate(R.layout.layout_withraw_money_bank_selection_fragment, null, false)
        // A missing child view fails with its resource name
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The cast fails if the layout's root is not a ConstraintLayout.
        _binding = BankSelectionBinding(
            view as ConstraintLayout,
            findRequiredView(R.id.bank_container),
            findRequiredView(R.id.btn_add_bank_account),
            findRequiredView(R.id.btn_withdraw),
            findRequiredView(R.id.ic_add),
            findRequiredView(R.id.ic_check),
            findRequiredView(R.id.ic_wallet),
            findRequiredView(R.id.label_add),
            findRequiredView(R.id.label_bank_account),
            findRequiredView(R.id.label_choose),
            findRequiredView(R.id.label_paid_amount),
            findRequiredView(R.id.minimum_withdrawal),
            findRequiredView(R.id.paid_amount),
            findRequiredView(R.id.remove_bank),
            findRequiredView(R.id.title),
            findRequiredView(R.id.withdrawal_delay_label)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, setBankSelected and binding throw until a new view is created.
        _binding = null
    }
}

/*
 * Shows the no-balance state of the withdraw flow. onCreateView inflates the layout and keeps its
 * binding, and onViewCreated then fills the empty-state view with a title, description and
 * illustration and shows the action button. The binding is nullable but read with !!, so
 * onViewCreated relies on onCreateView having run first, as the fragment lifecycle orders it.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.WithdrawStateBinding
import app.payout.dashboard.PayoutDashboardChildFragment
import app.bank.nav.WithdrawNoBalanceStateCallback
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R

class WithdrawNoBalanceStateFragment : PayoutDashboardChildFragment() {

    var binding: WithdrawStateBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.emptyState.setTitle(binding!!.emptyState.resources.getString(R.string.payout_dialog_withdraw_error_title))
        binding!!.emptyState.setDescription(
            binding!!.emptyState.resources.getString(R.string.payout_dialog_withdraw_no_balance_description))
        binding!!.emptyState.setIllustration(SpotIllustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING)

        with(binding!!.actionButton) {
            visibility = View.VISIBLE
            setText(binding!!.actionButton.resources.getString(R.string.payout_dialog_withdraw_no_balance_cta))
            // The callback receives this fragment, so what a tap on the button does is decided
            // inside it.
            setOnClickListener(WithdrawNoBalanceStateCallback(this@WithdrawNoBalanceStateFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent container, so the root gets no layout params from a parent.
        binding = WithdrawStateBinding.inflate(inflater)
        return binding!!.root
    }
}

/*
 * Draws the dashboard state stream onto the header text and the primary button. A success shows
 * the available amount as currency, enables the button and connects the withdraw action. An empty
 * result disables the button. A failure leaves the screen as the previous state left it.
 */
package app.payout.dashboard

import com.valmelin.android.R
import com.valmelin.android.data.models.payout.PayoutDashboardModel
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import app.common.formatCurrency
import app.result.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun PayoutDashboardFragment.PayoutStateObserverCoroutine() {

    dashboardViewModel
        .dashboardState
        .collectLatest { state ->

            when (state) {
                is Result.Success -> {
                    // The cast throws if a success carries any other value type.
                    val model = state.value as PayoutDashboardModel
                    binding.titleText.text =
                        formatCurrency(model.availableAmount.toDouble())

                    binding.primaryButton.setBackgroundResource(R.drawable.btn_enabled)
                    // The model is kept on the view model so that code outside this collector can
                    // read the last successful dashboard.
                    dashboardViewModel.dashboard = model
                    binding.primaryButton.setOnClickListener(WithdrawClickListener(this@PayoutStateObserverCoroutine))
                }

                is Result.Empty -> {

                    // The background changes and a click listener set by an earlier Success
                    // is removed.
                    binding.primaryButton.setBackgroundResource(R.drawable.btn_disabled)
                    binding.primaryButton.setOnClickListener(null)
                }

                is Result.Failure -> {}

            }
        }
}

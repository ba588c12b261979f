/*
 * Submits a payout request through the repository and routes the confirmation screen on each
 * result the flow emits: success opens the in-progress state, failure opens the withdraw error
 * state and then reports a PayoutErrorEvent through the fragment, and Empty does nothing while
 * collection continues.
 */
package app.bank.nav

import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.WithdrawConfirmationFragment
import analytics.events.PayoutErrorEvent
import app.performer.error.EventApiError
import app.result.model.Result
import androidx.navigation.fragment.findNavController

class WithdrawCoroutine(
    private val fragment: WithdrawConfirmationFragment
) : suspend () -> Unit {

    private val viewModel
        get() = fragment.viewModel

    private val activityViewModel
        get() = fragment.activityViewModel

    override suspend fun invoke() {
        viewModel.payoutRepoUseCase.repository.createPayoutRequest().collect { result ->
            when (result) {
                is Result.Failure -> {
                    // Navigation comes before the event is built, so the error screen has already
                    // been requested even if building or showing the event throws.
                    fragment.findNavController().navigate(
                        R.id.action_withdrawConfirmationFragment_to_withdrawErrorStateFragment
                    )
                    // The code of an EventApiError.UndeterminedError becomes the event's errorCode;
                    // any other error is sent with -1.
                    val error =
                        (result.error as? EventApiError.UndeterminedError)?.error
                    // A profile that has not loaded yet, or a null userName, gives an empty
                    // performerUserID.
                    fragment.showMessage(
                        PayoutErrorEvent(
                            performerUserID = activityViewModel.performerProfileFlow.value?.userName.orEmpty(),
                            errorCode = error?.code ?: -1
                        )
                    )
                }

                Result.Empty -> {

                }

                is Result.Success -> {
                    fragment.findNavController().navigate(
                        R.id.action_withdrawConfirmationFragment_to_withdrawInProgressStateFragment
                    )
                }
            }
        }
    }
}

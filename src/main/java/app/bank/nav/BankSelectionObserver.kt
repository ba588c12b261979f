/*
 * Fills the bank selection screen from the repository's bank detail flow. A success with a
 * non-blank account number marks a bank as selected with a text label, and a failure navigates
 * away by the loading-to-error action.
 */
package app.bank.nav

import androidx.navigation.fragment.findNavController
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.data.models.payout.BankDetailModel
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.BankSelectionFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the selected bank details and shows them on the fragment; opens the error state on failure.
 */
class BankSelectionObserver(private val fragment: BankSelectionFragment) {

    suspend fun run() {
        fragment.viewModel.payoutRepoUseCase.repository.getBankDetail().collectLatest { result ->
            when (result) {
                is Result.Empty -> {}

               is Result.Success<*> -> {
                   // The success value is not type-checked, so a value of another type throws
                   // ClassCastException here.
                   val model = result.value as BankDetailModel
                   if (model.accountNumber.isNotBlank()) {
                       // For example, account "12345678" with provider name "P" gives "12345678 -
                       // P"; a blank account number leaves the screen unchanged.
                       val text = String.format(
                           "%s - %s",
                           model.accountNumber,
                           model.providerName
                       )
                       fragment.setBankSelected(true, text)
                   }
               }

                is Result.Failure -> {
                    fragment.findNavController().navigate(
                        R.id.action_loadingStateFragment_to_errorStateFragment
                    )
                }
            }
        }
    }
}

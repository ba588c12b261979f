/*
 * Listens to the repository's remove-bank flow for the delete confirmation screen and, once it
 * emits success or failure, moves to bank selection by the same action.
 */
package app.bank.nav

import androidx.navigation.fragment.findNavController
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.BankDeleteConfirmationFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the bank update state and returns to bank selection once it succeeds or fails.
 */
class BankDeleteConfirmationCollector(private val fragment: BankDeleteConfirmationFragment) {

    /**
     * run suspends while the flow is collected, so the caller must launch it in a coroutine.
     */
    suspend fun run() {
        // collectLatest drops handling of an older emission when a newer one arrives; Empty does
        // nothing, so the screen waits for a settled result.
        fragment.viewModel.payoutRepoUseCase.repository.removeBank().collectLatest { result ->
        when (result) {
            is Result.Empty -> {}

            is Result.Success -> {
                fragment.findNavController().navigate(
                    R.id.action_bankDeleteConfirmationFragment_to_bankSelectionFragment,
                )
            }

            is Result.Failure -> {
                fragment.findNavController().navigate(
                    R.id.action_bankDeleteConfirmationFragment_to_bankSelectionFragment,
                )
            }
        }
    }
    }
}

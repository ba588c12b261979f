/*
 * Asks the repository to resolve the bank code and account number from the fragment's arguments,
 * then routes the loading screen on each result the flow emits: a failure or a blank account name
 * leads to the error state, a non-blank account name leads to bank verification, and Empty leaves
 * the screen as it is while collection continues.
 */
package app.bank.nav

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.valmelin.android.R
import com.valmelin.android.data.models.payout.UpdateBankModel
import com.valmelin.android.data.models.payout.UpdateBankRequestModel
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.LoadingStateFragment
import app.result.model.Result

class LoadingStateObserver(
    private val fragment: LoadingStateFragment
) : suspend () -> Unit {

    /**
     * Both getters read through the fragment on every access instead of keeping a copy.
     */
    private val viewModel
        get() = fragment.viewModel

    private val args
        get() = fragment.args

    override suspend fun invoke() {
        viewModel.payoutRepoUseCase.repository.updateBank(
            UpdateBankRequestModel(args.bankCode, args.accountNumber)
        ).collect { result ->
            when (result) {
                is Result.Failure -> {
                    fragment.findNavController().navigate(
                        R.id.action_loadingStateFragment_to_errorStateFragment
                    )
                }

                Result.Empty -> {

                }

                is Result.Success -> {
                    val data = result.value as UpdateBankModel
                    // Whitespace-only names count as blank, so an accountName of "  " goes to the
                    // error state just like an empty one.
                    if (data.accountName.isNotBlank()) {
                        fragment.findNavController().navigate(
                            R.id.action_loadingStateFragment_to_bankVerificationFragment,
                            Bundle().apply {
                                // bank_name and account_number come from the screen's arguments,
                                // while account_name comes from the response.
                                putString("bank_name", args.bankName)
                                putString("account_number", args.accountNumber)
                                putString("account_name", data.accountName)
                            }
                        )
                    }else{
                        fragment.findNavController().navigate(
                            R.id.action_loadingStateFragment_to_errorStateFragment
                        )
                    }
                }
            }
        }
    }
}

/*
 * Click handler for the bank verification screen: it launches in the view lifecycle scope,
 * collects the repository's remove-bank flow and, on success, opens the add-bank screen.
 */
package app.bank.nav

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.BankVerificationFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BankVerificationAddBankListener(private val fragment: BankVerificationFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // add bank
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Empty and failure emissions do not navigate.
            fragment.viewModel.payoutRepoUseCase.repository.removeBank().collectLatest { result ->
                when (result) {
                    is Result.Empty -> {}

                    is Result.Success -> {
                        fragment.findNavController().navigate(
                            R.id.action_bankVerificationFragment_to_addBankFragment,
                        )

                    }

                    is Result.Failure -> {

                    }
                }
            }
        }
    }
}

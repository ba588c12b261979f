/*
 * Builds the navigation request that leaves the loading-state screen for bank verification,
 * pairing the action id from R with a Bundle that carries bank name, account number and account
 * name as strings.
 */
package app.bank.nav

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.valmelin.android.R

class LoadingStateDirections private constructor() {
    private data class ActionLoadingStateFragmentToBankVerificationFragment(
        val bankName: String,
        val accountNumber: String,
        val accountName: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loadingStateFragment_to_bankVerificationFragment

        /**
         * A new Bundle is built on each call from the three fields, under the same keys
         * LoadingStateObserver writes by hand for this action.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("bank_name", this.bankName)
            result.putString("account_number", this.accountNumber)
            result.putString("account_name", this.accountName)
            return result
        }
    }

    companion object {
        @CheckResult
        fun actionLoadingStateFragmentToBankVerificationFragment(
            bankName: String,
            accountNumber: String,
            accountName: String
        ): NavDirections = ActionLoadingStateFragmentToBankVerificationFragment(bankName, accountNumber,
                accountName)
    }
}

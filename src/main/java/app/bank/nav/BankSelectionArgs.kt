/*
 * Builds navigation directions from the add-bank screen to the loading screen, packing bank code,
 * account number and bank name into a Bundle.
 */
package app.bank.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valmelin.android.R

class BankSelectionArgs {
    companion object {  }
}

/**
 * Opens the verifying screen with the keys LoadingStateFragmentArgs reads.
 */
fun BankSelectionArgs.Companion.actionAddBankFragmentToLoadingStateFragment(
    bankCode: String,
    accountNumber: String,
    bankName: String
): NavDirections = object : NavDirections {
    override fun getActionId(): Int = R.id.action_addBankFragment_to_loadingStateFragment

    // A fresh Bundle is built on each call, using the same "bank_name" and "bank_code" keys that
    // AddBankFragmentArgs reads.
    override fun getArguments(): Bundle = Bundle().apply {
        putString("bank_code", bankCode)
        putString("account_number", accountNumber)
        putString("bank_name", bankName)
    }
}

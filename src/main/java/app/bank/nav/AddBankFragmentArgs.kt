/*
 * Rebuilds the add-bank screen's two text arguments from a navigation Bundle; a missing key
 * becomes an empty string.
 */
package app.bank.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddBankFragmentArgs(
    val bankName: String? = "",
    val bankCode: String? = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBankFragmentArgs {
            bundle.classLoader = AddBankFragmentArgs::class.java.classLoader
            // A key that is present but holds null yields null, not the empty default.
            val bankName = if (bundle.containsKey("bank_name")) bundle.getString("bank_name") else ""
            val bankCode = if (bundle.containsKey("bank_code")) bundle.getString("bank_code") else ""
            return AddBankFragmentArgs(bankName, bankCode)
        }
    }
}

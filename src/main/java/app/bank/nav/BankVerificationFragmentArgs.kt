/*
 * Rebuilds the bank verification screen's three required text arguments from a navigation Bundle.
 * It fails with IllegalArgumentException when any key is absent or holds null.
 */
package app.bank.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class BankVerificationFragmentArgs(
    val bankName: String,
    val accountNumber: String,
    val accountName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankVerificationFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = BankVerificationFragmentArgs::class.java.classLoader
            // Each argument is checked the same way, and a missing key and a null value raise
            // different messages, so the error shows which case occurred.
            val bankName = if (bundle.containsKey("bank_name")) {
                bundle.getString("bank_name") ?: throw IllegalArgumentException("Argument \"bank_name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"bank_name\" is missing and does not have an android:defaultValue")
            }

            val accountNumber = if (bundle.containsKey("account_number")) {
                bundle.getString("account_number") ?: throw IllegalArgumentException("Argument \"account_number\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"account_number\" is missing and does not have an android:defaultValue")
            }

            // account_name is also required; a Bundle that holds only bank_name and account_number
            // throws here.
            val accountName = if (bundle.containsKey("account_name")) {
                bundle.getString("account_name") ?: throw IllegalArgumentException("Argument \"account_name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"account_name\" is missing and does not have an android:defaultValue")
            }

            return BankVerificationFragmentArgs(bankName, accountNumber, accountName)
        }
    }
}

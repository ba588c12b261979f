/*
 * Turns a navigation Bundle into the three required string arguments of the loading-state screen,
 * bank code, bank name and account number, and throws IllegalArgumentException as soon as a key is
 * absent or holds null.
 */
package app.bank.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoadingStateFragmentArgs(
    val bankCode: String,
    val bankName: String,
    val accountNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingStateFragmentArgs {
            // The class loader is set before any read so that unparcelling the Bundle's contents
            // resolves against this app's classes.
            bundle.classLoader = LoadingStateFragmentArgs::class.java.classLoader
            // Keys are checked in the order bank_code, bank_name, account_number, so only the
            // first bad key is reported; a Bundle with bank_code and bank_name but no
            // account_number fails with the missing-argument message for account_number.
            val __bankCode : String?
            if (bundle.containsKey("bank_code")) {
                __bankCode = bundle.getString("bank_code")
                // A key that is present but mapped to null, or to a non-string value for which
                // getString returns null, fails here rather than as missing.
                if (__bankCode == null) {
                    throw IllegalArgumentException("Argument \"bank_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bank_code\" is missing and does not have an android:defaultValue")
            }
            val __bankName : String?
            if (bundle.containsKey("bank_name")) {
                __bankName = bundle.getString("bank_name")
                if (__bankName == null) {
                    throw IllegalArgumentException("Argument \"bank_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bank_name\" is missing and does not have an android:defaultValue")
            }
            val __accountNumber : String?
            if (bundle.containsKey("account_number")) {
                __accountNumber = bundle.getString("account_number")
                if (__accountNumber == null) {
                    throw IllegalArgumentException("Argument \"account_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account_number\" is missing and does not have an android:defaultValue")
            }
            return LoadingStateFragmentArgs(__bankCode, __bankName, __accountNumber)
        }
    }
}

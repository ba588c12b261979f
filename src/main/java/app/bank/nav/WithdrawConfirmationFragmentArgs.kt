/*
 * Reads the one required float argument, minimun_withdrawal, from a navigation Bundle, throwing
 * IllegalArgumentException when the key is absent.
 */
package app.bank.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class WithdrawConfirmationFragmentArgs(
    val minimunWithdrawal: Float,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawConfirmationFragmentArgs {
            bundle.classLoader = WithdrawConfirmationFragmentArgs::class.java.classLoader
            val __minimunWithdrawal : Float
            if (bundle.containsKey("minimun_withdrawal")) {
                // Unlike the string arguments there is no null check: a key holding a non-float
                // value makes getFloat return 0f instead of failing.
                __minimunWithdrawal = bundle.getFloat("minimun_withdrawal")
            } else {
                throw IllegalArgumentException("Required argument \"minimun_withdrawal\" is missing and does not have an android:defaultValue")
            }
            return WithdrawConfirmationFragmentArgs(__minimunWithdrawal)
        }
    }
}

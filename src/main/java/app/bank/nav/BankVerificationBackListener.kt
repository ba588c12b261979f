/*
 * Click handler that sends the bank verification screen straight back to bank selection through a
 * fixed action, with no arguments and no repository call.
 */
package app.bank.nav

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney.BankVerificationFragment

class BankVerificationBackListener(private val fragment: BankVerificationFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigate(
            R.id.action_bankVerificationFragment_to_bankSelectionFragment,
        )
    }
}

/*
 * Handles taps on the bank buttons of BankSelectionFragment according to mode. Mode 0 navigates to
 * the bank-deletion confirmation screen. Mode 1 navigates to the add-bank screen and passes an
 * AddNewBankClickEvent to the fragment's showMessage. Any other mode throws.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.events.AddNewBankClickEvent
import com.valmelin.android.R

class BankActionClickListener(val mode: Int, val fragment: BankSelectionFragment):View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.findNavController().navigate(R.id.action_bankSelectionFragment_to_bankDeleteConfirmationFragment)
            }
            1 -> {
                fragment.findNavController().navigate(R.id.action_bankSelectionFragment_to_addBankFragment)
                // The event carries the performer's user name, or an empty string while the
                // profile flow holds null.
                fragment.showMessage(
                    AddNewBankClickEvent(fragment.activityViewModel.performerProfileFlow.value?.userName ?: "")
                )
            }
            else -> throw NullPointerException()
        }
    }
}

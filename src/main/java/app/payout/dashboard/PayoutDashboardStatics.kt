/*
 * Builds the navigation action from the payout dashboard to the ticket screen, passing the payout
 * number as a string bundle argument; the empty companion is the receiver for this extension.
 */
package app.payout.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valmelin.android.R

class PayoutDashboardStatics {
    companion object
}

/**
 * Opens the payout's ticket screen; "payoutNumber" is the key PelriTixFragmentArgs reads.
 */
fun PayoutDashboardStatics.Companion.actionPayoutDashboardFragmentToPelriTixFragment(payoutNumber: String): NavDirections =
    object : NavDirections {
        override fun getActionId(): Int = R.id.action_payoutDashboardFragment_to_pelriTixFragment

        override fun getArguments(): Bundle = Bundle().apply { putString("payoutNumber", payoutNumber) }
    }

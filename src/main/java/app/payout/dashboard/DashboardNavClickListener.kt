/*
 * Moves the navigation back stack up one destination whenever the view is clicked, using the nav
 * controller found from the given dashboard fragment.
 */
package app.payout.dashboard

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment

class DashboardNavClickListener(val fragment: PayoutDashboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}

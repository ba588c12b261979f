/*
 * Handles a shown API error. When shouldGoToAuthActivity is set, it calls HomeActivity's
 * goToAuthActivity. Otherwise it navigates up one level from the fragment's navigation controller.
 */
package app.createedit

import androidx.navigation.fragment.NavHostFragment
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class ErrorDisplayAction(
    val fragment: CreateOrEditEventFragment,
    val errorDisplay: EventAPIErrorDisplay,
    val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        if (errorDisplay.shouldGoToAuthActivity) {
            activity.goToAuthActivity()
        } else {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}

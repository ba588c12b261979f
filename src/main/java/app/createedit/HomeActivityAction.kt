/*
 * Callable that sends the user to the auth activity through HomeActivity.
 */
package app.createedit

import com.valmelin.android.home.presentation.HomeActivity

class HomeActivityAction(val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.goToAuthActivity()
    }
}

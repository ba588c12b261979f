/*
 * Calls launchPosterCollector on the fragment with an empty string when isFirstLaunch is set.
 * Otherwise it calls openPosterStream, whose string reaches the collector through
 * ClearPosterNameAction.
 */
package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class ClearPosterAction(val fragment: CreateOrEditEventFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isFirstLaunch) {
            CreateOrEditEventFragment.launchPosterCollector(fragment, "")
        } else {
            CreateOrEditEventFragment.openPosterStream(
                fragment,
                ClearPosterNameAction(this)
            )
        }
    }
}

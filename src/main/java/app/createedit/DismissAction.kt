/*
 * Calls openPosterStream on the fragment, with a ReinviteAction that forwards the resulting string
 * to submitEvent.
 */
package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class DismissAction(val fragment: CreateOrEditEventFragment) : () -> Unit {
    override fun invoke() {
        CreateOrEditEventFragment.openPosterStream(fragment, ReinviteAction(this))
    }
}

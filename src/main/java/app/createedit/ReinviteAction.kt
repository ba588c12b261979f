/*
 * Callback that DismissAction gives to openPosterStream; it submits the event with the received
 * string.
 */
package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class ReinviteAction(val host: DismissAction) : (String) -> Unit {
    override fun invoke(it: String) {
        CreateOrEditEventFragment.submitEvent(host.fragment, it)
    }
}

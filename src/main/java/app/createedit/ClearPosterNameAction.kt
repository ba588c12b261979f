/*
 * Callback that ClearPosterAction gives to openPosterStream; it passes the received string to
 * launchPosterCollector on the host's fragment.
 */
package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class ClearPosterNameAction(val host: ClearPosterAction) : (String) -> Unit {
    override fun invoke(it: String) {
        CreateOrEditEventFragment.launchPosterCollector(host.fragment, it)
    }
}

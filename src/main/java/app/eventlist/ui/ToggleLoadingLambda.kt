/*
 * A tooltip callback that ignores the tooltip it receives. It only hides the edit-profile tooltip,
 * passing the loading flag fixed when the callback was built.
 */
package app.eventlist.ui

import app.tooltip.TooltipData
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment

internal class ToggleLoadingLambda(
    private val fragment: EventListFragment,
    private val loading: Boolean
) : (TooltipData) -> Unit {

    override fun invoke(tooltip: TooltipData) {
        fragment.hideEditProfileTooltip(loading)
    }
}

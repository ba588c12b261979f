/*
 * Shows the activity's tooltip, if one has been created, unless TalkBack is on.
 */
package app.di.providers

import aloha.card.ToastAnimationListener.ToastHelper
import com.valmelin.android.streaming.ui.StreamingActivity

class ShowLanritorTooltipFunction(private val activity: StreamingActivity) : () -> Unit {
    override fun invoke() {
        if (!ToastHelper.isTalkBackOn(activity)) {
            activity.tooltipPresenter?.show()
        }
    }
}

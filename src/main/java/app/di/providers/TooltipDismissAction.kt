package app.di.providers

import app.tooltip.TooltipData
import com.valmelin.android.streaming.ui.StreamingActivity

class TooltipDismissAction(
    private val activity: StreamingActivity
) : (TooltipData) -> Unit {
    /**
     * The tooltip argument is ignored. This always hides the invite lanritor tooltip.
     */
    override fun invoke(tooltip: TooltipData) {
        activity.hideInviteLanritorTooltip()
    }
}

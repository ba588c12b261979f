/*
 * Builds the invite tooltip once the invite button has been laid out. It creates an overlay over
 * inviteLanriTor that spans the button's laid-out width and stores it as the activity's
 * inviteTooltipJob. It then builds a modal TooltipPresenter aimed at that overlay, with a
 * downward, centered notch and an action that hides it again.
 */
package app.di.providers

import android.view.View
import app.tooltip.NotchDirection
import app.tooltip.NotchPositionCenter
import app.tooltip.NotchedTooltipType
import app.tooltip.TooltipData
import app.tooltip.TooltipPresenter
import com.valmelin.android.R
import com.valmelin.android.streaming.ui.StreamingActivity
import ui.views.createOverlay

class InviteTooltipLayoutListener(
    private val activity: StreamingActivity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Runs only once. Removing itself first means the tooltip is built on the first layout,
        // when inviteLanriTor has a width.
        view.removeOnLayoutChangeListener(this)
        // The width is read here rather than at construction because it is only known after
        // layout.
        createOverlay(
            activity.activityStreamingBinding.rootView,
            activity.activityStreamingBinding.inviteLanriTor,
            activity.activityStreamingBinding.inviteLanriTor.width.toFloat(),
            true
        ).apply {
            // This must be assigned before the presenter below is built, because the presenter
            // reads inviteTooltipJob with a non-null assertion.
            activity.inviteTooltipJob = this
        }

        activity.tooltipPresenter = TooltipPresenter(
            activity, TooltipData(
                tooltipType = NotchedTooltipType(
                    NotchDirection.DOWN,
                    NotchPositionCenter
                ),
                target = activity.inviteTooltipJob!!,
                modal = true,
                title = activity.resources.getString(R.string.lanritor_tooltip_title),
                description = activity.resources.getString(
                    R.string.lanritor_tooltip_desc
                ),
                action = { activity.hideInviteLanritorTooltip() }
            )
        )
    }
}

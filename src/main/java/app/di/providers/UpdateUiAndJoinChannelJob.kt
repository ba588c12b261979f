/*
 * Prepares the invite tooltip and the clean-mode first-run screen. If the invite first-run hint
 * has been shown before, it only updates control visibility. Otherwise it builds a modal tooltip
 * anchored to the invite button, either now or, if the button is not laid out yet, from a layout
 * listener. It then shows either the clean-mode first-run fragment, which shows the tooltip when
 * destroyed, or the tooltip directly unless TalkBack is on.
 */
package app.di.providers

import aloha.card.ToastAnimationListener.ToastHelper
import app.tooltip.NotchDirection
import app.tooltip.NotchPositionCenter
import app.tooltip.NotchedTooltipType
import app.tooltip.TooltipData
import app.tooltip.TooltipPresenter
import com.valmelin.android.R
import com.valmelin.android.streaming.ui.StreamingActivity
import ui.views.createOverlay

class UpdateUiAndJoinChannelJob(private val activity: StreamingActivity) {
    
    suspend fun invoke() {
        val viewModel = activity.viewModel

        if (viewModel.queryHasShownInviteLanritorFTUE()) {
            viewModel.updateControlVisibility(false, 3L)
        } else {
            val binding = activity.activityStreamingBinding
            // The overlay and tooltip need the button's real width, so they are built only once
            // its layout has settled; otherwise InviteTooltipLayoutListener takes over.
            if (binding.inviteLanriTor.isLaidOut && !binding.inviteLanriTor.isLayoutRequested) {
                activity.inviteTooltipJob = createOverlay(
                    binding.rootView,
                    binding.inviteLanriTor,
                    binding.inviteLanriTor.width.toFloat(),
                    true
                )

                val tooltipPosition = NotchedTooltipType(
                    NotchDirection.DOWN,
                    NotchPositionCenter
                )
                val tooltipData = TooltipData(
                    tooltipType = tooltipPosition,
                    target = activity.inviteTooltipJob!!,
                    modal = true,
                    title = activity.getResources().getString(R.string.lanritor_tooltip_title),
                    description = activity.getResources().getString(R.string.lanritor_tooltip_desc),
                    action = TooltipDismissAction(activity)
                )
                activity.tooltipPresenter = TooltipPresenter(activity, tooltipData)
            } else {
                activity.activityStreamingBinding.inviteLanriTor.addOnLayoutChangeListener(
                    InviteTooltipLayoutListener(activity)
                )
            }
        }

        if (viewModel.shouldShowCleanModeUserExperience()) {
            viewModel.incrementShowCleanModeUserExperienceCount()
            val newFragment = CleanModeFirstTimeFragment()
            // The tooltip waits until the fragment is destroyed, so it appears after the first-run
            // screen closes rather than over it.
            newFragment.onDestroyAction = ShowLanritorTooltipFunction(activity)
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.fade_in,
                    R.animator.fade_out
                )
                .add(android.R.id.content, newFragment, null)
                .commit()
        } else {
            // tooltipPresenter is still null here when the hint was shown before or the layout
            // listener has not run yet, and then nothing is shown.
            if (!ToastHelper.isTalkBackOn(activity)) {
                activity.tooltipPresenter?.show()
            }
        }
    }
}

/*
 * Groupie list item that shows a waiting-for-co-host alert with an optional countdown. bind stores
 * the binding and fills the single-button alert. It wires the countdown's finish to
 * ExpiredInviteAction, which switches to the expired view. It wires the cancel paths to
 * TimeoutAction, which calls onDismiss. dismissAlerts hides both alert views and relies on bind
 * having run first.
 */
package app.lanritor.invite

import android.view.View
import app.common.ellipsize
import app.ui.binding3.AlertDialogBinding
import com.valmelin.android.R
import com.xwray.groupie.viewbinding.BindableItem

class LanritorInviteAlert(
    val userId: Long,
    val userName: String,
    val timeoutSeconds: Int,
    val onExpired: (() -> Unit)?,
    val onDismiss: (() -> Unit)?,
    val onReinvite: (() -> Unit)?,
) : BindableItem<AlertDialogBinding>() {
    /**
     * Set only in bind, so reading it earlier throws UninitializedPropertyAccessException in
     * dismissAlerts or ExpiredInviteAction.
     */
    lateinit var binding: AlertDialogBinding

    override fun getLayout(): Int = R.layout.lanritor_invite_alert_item

    override fun initializeViewBinding(view: View): AlertDialogBinding = AlertDialogBinding.bind(view)

    override fun bind(viewBinding: AlertDialogBinding, position: Int) {
        binding = viewBinding
        with(binding) {
            // Converts seconds to milliseconds as a Long, for example 30 becomes 30000.
            // Multiplying by 1000L keeps large timeouts from overflowing Int.
            val timerDuration = timeoutSeconds * 1000L
            val alertText = String.format(root.context.getString(R.string.waiting_for_co_host), userName.ellipsize(8))
            val ctaText = root.context.getString(R.string.alert_okay)
            val dismissAction = TimeoutAction(this@LanritorInviteAlert)
            val inviteExpiredAction = ExpiredInviteAction(this@LanritorInviteAlert, this)
            // First alert
            streamingActivityAlert.setAlertBackground(false)
            streamingActivityAlert.setText(alertText)
            streamingActivityAlert.setCtaText(ctaText)
            // A zero or negative timeout skips the countdown, so the expired view can't be reached
            // that way. The CTA tap still works.
            if (timerDuration > 0)
                streamingActivityAlert.startCountdown(timerDuration, true,
                    AutoDismissAction(streamingActivityAlert, alertText, ctaText, timerDuration, onCancel = dismissAction, onFinish = inviteExpiredAction
                    )
                )
            // A tap runs onDismiss through TimeoutAction and then dismisses this alert. The
            // expired action passed here as onFinish is not called on this path.
            streamingActivityAlert.setCtaClickListener(
                AlertCtaAction(
                    streamingActivityAlert,
                    alertText,
                    ctaText,
                    timerDuration,
                    onCancel = dismissAction,
                    onFinish = inviteExpiredAction
                )
            )
            streamingActivityAlert.show()
            streamingActivityAlert.startTimer()
        }
    }

    /**
     * Hides both the single-button alert and the two-button expired alert, whichever one is
     * showing.
     */
    fun dismissAlerts() {
        binding.streamingActivityAlert.dismiss()
        binding.streamingActivityTwoButtonAlert.fadeOutAndHide()
    }

    companion object
}

/*
 * Reports an expired invite through the parent item's onExpired callback, then reuses the parent's
 * two-button alert view to show an expired message with cancel and reinvite buttons.
 * LanritorInviteAlert creates this action in bind and passes it as the countdown's finish
 * callback, so the parent's binding is already set when it runs. Both buttons wrap this same
 * action in InviteCtaAction, with index 0 for the left button and 1 for the right.
 */
package app.lanritor.invite

import android.util.TypedValue
import android.widget.LinearLayout
import app.common.ellipsize
import app.ui.binding3.AlertDialogBinding
import com.valmelin.android.R
import unnamed.InviteCtaAction

class ExpiredInviteAction(
    val parent: LanritorInviteAlert,
    val binding: AlertDialogBinding
) : () -> Unit {

    override fun invoke() {
        with(parent) {
            onExpired?.invoke()
            // Both qualified bindings are the same object, since LanritorInviteAlert passes in the
            // binding it just bound.
            val expiredAlert = this@ExpiredInviteAction.binding.streamingActivityTwoButtonAlert
            // The user name is shortened with ellipsize(8) before it is put into the
            // expired-invite string.
            val alertText = String.format(this@with.binding.root.context.getString(R.string.user_invitation_expired), userName.ellipsize(8))
            val cancelText = this@with.binding.root.context.getString(R.string.invite_cancel)
            val rightCtaText = this@with.binding.root.context.getString(R.string.reinvite)
            val leftCtaAction = InviteCtaAction(0, this@ExpiredInviteAction)
            val rightCtaAction = InviteCtaAction(1, this@ExpiredInviteAction)
            expiredAlert.applyAlertBackground(false)
            // The first child of the alert container is cast to LinearLayout, so any other child
            // type there would throw ClassCastException.
            val linearLayout = expiredAlert.binding.alert.getChildAt(0) as LinearLayout
            linearLayout.apply {
                background = null
                // spacing_2x is a theme attribute, so it is resolved through the theme
                val typedValue = TypedValue()
                context.theme.resolveAttribute(com.valmelin.android.R.attr.spacing_2x, typedValue, true)
                // The resolved dimension is converted to whole pixels, and toInt drops any
                // fraction.
                val paddingHorizontal = typedValue.getDimension(context.resources.displayMetrics).toInt()
                // Only the horizontal padding changes, and the top and bottom keep their current
                // values.
                setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
            }
            with(expiredAlert) {
                setText(alertText)
                setLeftCtaText(cancelText)
                setRightCtaText(rightCtaText)
                // The lambdas call the prepared actions only when a button is tapped.
                setLeftCtaClickListener { leftCtaAction.invoke() }
                setRightCtaClickListener { rightCtaAction()}
                showAlert()
            }
        }
    }
}

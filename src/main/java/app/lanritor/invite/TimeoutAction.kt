/*
 * Function object that forwards to the alert item's optional onDismiss callback.
 * LanritorInviteAlert uses it as the cancel callback.
 */
package app.lanritor.invite

class TimeoutAction(
    private val alert: LanritorInviteAlert,
) : () -> Unit {
    override fun invoke() {
        alert.onDismiss?.invoke()
    }
}

package app.invite.lanritor

/**
 * Called when an alert's countdown ends; usable wherever the alert takes a `() -> Unit`.
 */
interface AlertDismissCallBack : () -> Unit {
    fun onAlertDismiss()

    override fun invoke() = onAlertDismiss()
}

/**
 * Called when an alert's call-to-action is tapped; usable wherever the alert takes a `() -> Unit`.
 */
interface AlertCtaCallBack : () -> Unit {
    fun onAlertCtaClick()

    override fun invoke() = onAlertCtaClick()
}

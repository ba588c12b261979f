/*
 * A function object that first runs the optional onDismiss callback and then dismisses the wrapped
 * alert.
 */
package app.invite.lanritor

import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertDismissWithCallback(
    private val alert: AlohaCustomAlert,
    isCancelable: Boolean,
    title: String, message: String, durationMillis: Long,
    isDismissible: Boolean,
    private val onDismiss: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // This runs before dismiss() is called, and a null callback is skipped.
        onDismiss?.invoke()
        alert.dismiss()
    }
}

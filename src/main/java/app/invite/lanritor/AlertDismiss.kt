/*
 * Wraps an alert so that invoking this function object dismisses it.
 */
package app.invite.lanritor

import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertDismiss(private val alert: AlohaCustomAlert) : () -> Unit {
    override fun invoke() {
        alert.dismiss()
    }
}

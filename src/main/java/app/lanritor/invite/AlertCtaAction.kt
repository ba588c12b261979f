/*
 * Function object for the alert's CTA tap: it runs the optional cancel callback first, then
 * dismisses the given alert.
 */
package app.lanritor.invite

import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertCtaAction(
    private val alert: AlohaCustomAlert,
    text: String,
    ctaText: String,
    durationMillis: Long,
    private val onFinish: (() -> Unit)?,
    private val onCancel: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        onCancel?.invoke()
        alert.dismiss()
    }
}

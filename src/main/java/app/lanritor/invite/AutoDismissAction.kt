/*
 * Function object that LanritorInviteAlert hands to the countdown: it runs the optional finish
 * callback first, then dismisses the given alert.
 */
package app.lanritor.invite

import com.valmelin.android.common.alert.AlohaCustomAlert

class AutoDismissAction(
    private val alert: AlohaCustomAlert,
    text: String,
    ctaText: String,
    durationMillis: Long,
    private val onFinish: (() -> Unit)?,
    private val onCancel: (() -> Unit)?,
): () -> Unit {

    override fun invoke() {
        onFinish?.invoke()
        alert.dismiss()
    }
}

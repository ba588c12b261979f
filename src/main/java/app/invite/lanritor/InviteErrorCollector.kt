/*
 * Shows a timed error alert while the fragment is resumed, for each lanritor response whose error
 * has a known message. Each response's error is looked up in InviteErrorMessages, turned into a
 * string resource, and pushed into the fragment's custom alert, which is then shown and timed.
 * Errors missing from the map produce no alert.
 */
package app.invite.lanritor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.invite.errors.InviteErrorMessages
import com.valmelin.android.common.alert.AlohaCustomAlert
import kotlinx.coroutines.flow.collectLatest

internal class InviteErrorCollector(val fragment: InviteLanriTorFragment) {
    suspend fun collectInviteError() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // collectLatest cancels handling of an older response when a newer one arrives.
            fragment.inviteViewModel.lanritorResponses.collectLatest { response ->
                InviteErrorMessages.messages[response.error]?.let {
                    val errorMessage = fragment.getString(it)
                    fragment.binding.customAlert.apply {
                        setAlertBackground(showError = true)
                        setText(errorMessage)
                        setCtaText("")
                        // The alert dismisses itself after 3 * 1000 = 3000 ms; the dismiss and CTA
                        // callbacks do no work.
                        startCountdown(
                            3 * 1000L,
                            false,
                            object : AlertDismissCallBack {
                                override fun onAlertDismiss() {}
                            }
                        )
                        setCtaClickListener(
                            object : AlertCtaCallBack {
                                override fun onAlertCtaClick() {}
                            }
                        )
                        show()
                        startTimer()
                    }
                }
            }
        }
    }
}

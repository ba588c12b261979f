package app.permissiondialog.callback

import aloha.card.AlohaCard

class PermissionDialogCallbackImpl : PermissionDialogCallback {
    var session: AlohaCard? = null
    var onDismiss : (() -> Unit)? = null

    /**
     * The dismiss button only closes the card, so onDismiss does not run.
     */
    override fun onDismissClicked() {
        session?.dismiss()
    }

    /**
     * Closes the card, then runs the CTA's action (retry, or open the settings). Either is skipped
     * while unset.
     */
    override fun onCtaClicked() {
        session?.dismiss()
        onDismiss?.invoke()
    }
}

package app.permissiondialog.callback

import aloha.card.AlohaCard

class PermissionDialogCallbackImpl : PermissionDialogCallback {
    var session: AlohaCard? = null
    var onDismiss : (() -> Unit)? = null

    /**
     * Closes the card, then runs the extra dismiss action. Either is skipped while unset.
     */
    override fun onDismissClicked() {
        session?.dismiss()
        onDismiss?.invoke()
    }

    /**
     * The CTA only closes the card, so onDismiss does not run.
     */
    override fun onCtaClicked() {
        session?.dismiss()
    }
}

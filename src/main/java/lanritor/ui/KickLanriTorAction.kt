package lanritor.ui

import profile.kick.KickReason

/**
 * Runs the selection callback first, then dismisses the confirmation card if it is shown. A null
 * callback or card is skipped.
 */
class KickLanriTorAction(private val outer: KickLanriTorPrompt, private val name: String, private val userId: Long, private val reason: KickReason) : () -> Unit {
    override fun invoke() {
        outer.fragment.lanriTorSelectionCallback?.invoke(userId, name, reason)
        outer.fragment.dialogHelper?.apply { if (isShown()) dismiss() }
    }
}

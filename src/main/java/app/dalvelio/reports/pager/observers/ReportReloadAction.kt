package app.dalvelio.reports.pager.observers

import aloha.card.AlohaCard

/**
 * Usable wherever a () -> Unit callback is expected; each call shows the fragment's current
 * dialog.
 */
class ReportReloadAction(private val fragment: ReportFragment) : () -> Unit {
    override fun invoke() {
        val dialog = fragment.dialog
        AlohaCard.show(dialog)
    }
}

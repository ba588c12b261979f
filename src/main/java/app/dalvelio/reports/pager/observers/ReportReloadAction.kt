/*
 * Shows the fragment's dialog each time it is invoked.
 */
package app.dalvelio.reports.pager.observers

class ReportReloadAction(private val fragment: ReportFragment) : () -> Unit {
    override fun invoke() {
        val dialog = fragment.dialog
        dialog.show()
    }
}

package app.dalvelio.reports.pager.observers

import android.view.View

class DismissAction(private val fragment: ReportFragment, val code: Int) : View.OnClickListener {
    /**
     * It only closes the dialog; code is kept but never read here.
     */
    override fun onClick(view: View) {
        fragment.dialog.dismiss()
    }
}

/*
 * On a dashboard link click, fires the view's listener first, then opens the dashboard if a
 * navigator is set.
 */
package postevent.stats

import app.ui.util.goToDashboard

class DashboardLinkClickAction(val view: DashboardLinkSpanFactory) : () -> Unit {

    override fun invoke() {

        view.view.dashboardLinkButtonClickedListener?.invoke()

        if (view.view.navigator != null) {
            view.view.navigator!!.goToDashboard(view.view.context)
        }
    }
}

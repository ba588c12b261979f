/*
 * Builds the dashboard link span, wiring its click to DashboardLinkClickAction.
 */
package postevent.stats

import app.ui.dialog.LinkClickableSpan

class DashboardLinkSpanFactory(val view: PostEventStatisticsView) :
    () -> LinkClickableSpan {

    override fun invoke() = LinkClickableSpan(view.context, DashboardLinkClickAction(this))
}

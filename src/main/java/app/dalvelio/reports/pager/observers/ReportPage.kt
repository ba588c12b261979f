package app.dalvelio.reports.pager.observers

/**
 * ReportInitObserver accepts only the first three values and throws for the other two.
 */
enum class ReportPage {
    ALL, MONTHLY, EVENTS, MONTHLY_DETAILED, EVENTS_BY_MONTH
}

/**
 * Tab title of a report page; the detailed pages are not tabs and get no title.
 */
fun getTitle(page: ReportPage): String = when (page) {
    ReportPage.ALL -> "All"
    ReportPage.MONTHLY -> "Monthly"
    ReportPage.EVENTS -> "Events"
    ReportPage.MONTHLY_DETAILED, ReportPage.EVENTS_BY_MONTH -> ""
}

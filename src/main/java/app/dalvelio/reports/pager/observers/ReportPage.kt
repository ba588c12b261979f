package app.dalvelio.reports.pager.observers

/**
 * ReportInitObserver accepts only the first three values and throws for the other two.
 */
enum class ReportPage {
    ALL, MONTHLY, EVENTS, MONTHLY_DETAILED, EVENTS_BY_MONTH
}

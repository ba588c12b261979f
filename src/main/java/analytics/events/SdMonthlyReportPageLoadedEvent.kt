/*
 * Builds the SD Detailed Monthly Report Page Loaded event with page, month, grade and bonus, plus
 * an Event Timestamp formatted when the object is constructed.
 */
package analytics.events

import app.common.support.TimeFormatter

class SdMonthlyReportPageLoadedEvent(page: String, month: String, grade: String, bonus: Int) :
    AnalyticsEvent(
        "SD Detailed Monthly Report Page Loaded",
        eventProperties = hashMapOf(
            Pair("Event Timestamp", TimeFormatter.formatTime(System.currentTimeMillis())),
            Pair("report_page", page),
            Pair("report_month", month),
            Pair("report_grade", grade),
            Pair("report_bonus", bonus)
        )
    )

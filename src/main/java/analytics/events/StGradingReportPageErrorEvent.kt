/*
 * Builds the ST Grading Report Page Error event with error code and message, plus an Event
 * Timestamp formatted at construction time.
 */
package analytics.events

import app.common.support.TimeFormatter

class StGradingReportPageErrorEvent(errorCode: Int, errorMessage: String) :
    AnalyticsEvent(
        "ST Grading Report Page Error",
        eventProperties = hashMapOf(
            Pair("Event Timestamp", TimeFormatter.formatTime(System.currentTimeMillis())),
            Pair("error_code", errorCode),
            Pair("error_message", errorMessage)
        )
    )

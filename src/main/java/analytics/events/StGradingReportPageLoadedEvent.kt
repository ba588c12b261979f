/*
 * Builds the ST Grading Report Page Loaded event with report page, live event id and uuid, plus an
 * Event Timestamp formatted when the object is created.
 */
package analytics.events

import app.common.support.TimeFormatter

class StGradingReportPageLoadedEvent(page: String, liveEventId: String, liveEventUuid: String) :
    AnalyticsEvent(
        "ST Grading Report Page Loaded",
        eventProperties = hashMapOf(
            Pair("Event Timestamp", TimeFormatter.formatTime(System.currentTimeMillis())),
            Pair("report_page", page),
            Pair("live_event_id", liveEventId),
            Pair("live_event_uuid", liveEventUuid)
        )
    )

/*
 * Holds one live event's quiz reports, decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.valmelin.android.home.presentation.postevent.models.quiz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing quiz_reports key decodes as an empty list, but live_event_id has no default and must
 * be present.
 */
@Serializable
data class QuizReportDataWrapper(
    @SerialName("live_event_id")
    val eventId: String,
    @SerialName("quiz_reports")
    val quizReports: List<QuizReportData> = emptyList(),
)

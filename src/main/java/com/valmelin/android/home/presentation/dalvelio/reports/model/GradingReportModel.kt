/*
 * Holds one grading report entry decoded by kotlinx.serialization, mapping the snake_case JSON
 * keys to camelCase properties through SerialName. It carries a grade with its label and image
 * URL, fan, viewer and bonus figures, and one live event's id, title and UTC schedule string.
 */
package com.valmelin.android.home.presentation.dalvelio.reports.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only bonusEligible, bonusNote, liveStreamReferencesId and tips have defaults, so only those keys
 * may be left out. A missing key for any other property makes decoding fail. When tips is omitted
 * it stays null rather than an empty list.
 */
@Serializable
data class GradingReportModel(
    val type: String,
    @SerialName("period_id") val periodId: String,
    val label: String,
    val grade: String,
    @SerialName("grade_label") val gradeLabel: String,
    @SerialName("true_fans_count") val trueFansCount: Long,
    @SerialName("retention_rate") val retentionRate: String,
    @SerialName("total_bonus") val totalBonus: Long,
    @SerialName("bonus_eligible") val bonusEligible: Boolean = false,
    @SerialName("bonus_note") val bonusNote: String = "",
    @SerialName("grade_image_url") val gradeImageUrl: String,
    val status: String,
    @SerialName("live_event_count") val liveEventCount: Int,
    @SerialName("average_total_viewers") val averageTotalViewers: Float,
    @SerialName("average_true_fans_count") val averageTrueFansCount: Float,
    @SerialName("live_event_id") val liveEventId: String,
    @SerialName("live_stream_references_id") val liveStreamReferencesId: String = "",
    @SerialName("live_event_title") val liveEventTitle: String,
    @SerialName("live_event_schedule_utc") val liveEventScheduleUtc: String,
    @SerialName("total_viewers") val totalViewers: Long,
    @SerialName("total_new_viewers") val totalNewViewers: Long,
    val tips: List<GradingTips>? = null
)

/*
 * Holds the grading dashboard data decoded from JSON, with the snake_case keys mapped onto
 * camelCase properties through @SerialName.
 */
package com.valmelin.android.home.presentation.dalvelio.details.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing. Retention values arrive as
 * strings, the bonus amount as a Long and the event counts as Ints, while grade_progresses decodes
 * into a list of GradeModel.
 */
@Serializable
data class  GradingDashboardWrapperModel(
  @SerialName("display_name") val displayName: String,
  @SerialName("grade_image_url") val gradeImageUrl: String,
  val grade: String,
  @SerialName("grade_label") val gradeLabel: String,
  @SerialName("retention_rate") val retentionRate: String,
  @SerialName("next_grade") val nextGrade: String,
  @SerialName("next_grade_label") val nextGradeLabel: String,
  @SerialName("next_grade_needed_retention") val nextGradeNeededRetention: String,
  @SerialName("latest_bonus_period_id") val latestBonusPeriodId: String,
  @SerialName("latest_bonus_label") val latestBonusLabel: String,
  @SerialName("latest_bonus_amount") val latestBonusAmount: Long,
  @SerialName("live_event_count") val liveEventCount: Int,
  @SerialName("live_event_needed_for_grading") val liveEventNeededForGrading: Int,
  @SerialName("grade_progresses") val gradeProgresses: List<GradeModel>,
  @SerialName("formatted_notice") val formattedNotice: String,
)

/*
 * Holds a live event's quiz report together with its total answer and user counts, decoded from
 * JSON.
 */
package com.valmelin.android.home.presentation.postevent.models.quiz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three keys has a default, so decoding needs all of them.
 */
@Serializable
data class TotalQuizData(
    @SerialName("live_event_quiz_report")
    val quizReport: QuizReportDataWrapper,
    @SerialName("total_quiz_answers")
    val totalAnswers: Int,
    @SerialName("total_quiz_users")
    val totalUsers: Int,
)

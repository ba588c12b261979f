/*
 * Holds a whole quiz report decoded from one JSON object: title, participant count, leaderboard
 * rows and questions, each question nesting its own choices, so a single decode builds the full
 * tree.
 */
package com.valmelin.android.home.presentation.postevent.models.quiz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizReportData(
    @SerialName("id")
    val quizId: String,
    @SerialName("title")
    val quizTitle: String,
    @SerialName("total_participant")
    val totalParticipant: Int,
    @SerialName("leaderboard")
    val quizLeaderBoard: List<QuizLeaderBoardData>,
    @SerialName("questions")
    val questions: List<QuizQuestionsData>
)

/*
 * Holds one leaderboard row decoded from JSON: a name with a score and a max score, as plain
 * integers.
 */
package com.valmelin.android.home.presentation.postevent.models.quiz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizLeaderBoardData(
    @SerialName("name")
    val name: String,
    @SerialName("score")
    val score: Int,
    @SerialName("max_score")
    val maxScore: Int,
)

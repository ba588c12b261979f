/*
 * A leaderboard payload whose id is read from rid and question count from questions. Every field
 * is required.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardData(
    @SerialName("rid")
    val id: String,
    val caption: String,
    val title: String,
    @SerialName("questions")
    val questionCount: Int,
    val scores: List<Score>
)

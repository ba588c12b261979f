/*
 * Serializable leaderboard payload: a unit label, a total, a leaderboard_type key and its list of
 * GiftLeaderboardData entries.
 */
package com.valmelin.android.home.presentation.postevent.models.giftleaderboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftLeaderboardMetaData(
    val unit: String,
    val total: Int,
    @SerialName("leaderboard_type")
    val leaderboardType: String,
    val leaderboard: List<GiftLeaderboardData>
)

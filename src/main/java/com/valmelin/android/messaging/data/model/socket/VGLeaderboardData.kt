/*
 * Serializable leaderboard payload with a list of VGLeaderboardItem entries plus room, type, unit
 * and total fields.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ct must be present; absent fields decode to their defaults.
 */
@Serializable
data class VGLeaderboardData(
    val ct: Int,
    @SerialName("rid")
    val roomId: String = "",
    @SerialName("leaderboard_type")
    val leaderboardType: String = "virtual_gift",
    val leaderboard: List<VGLeaderboardItem> = emptyList(),
    val unit: String = "",
    val total: Int = 0,
)

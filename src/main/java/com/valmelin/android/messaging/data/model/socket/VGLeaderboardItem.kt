/*
 * One leaderboard row; every field has a default, and leaderboardPosition stays mutable after
 * decoding.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.Serializable

@Serializable
data class VGLeaderboardItem(
    val username: String = "",
    val value: Double = 0.0,
    var leaderboardPosition: Int = 0,
)

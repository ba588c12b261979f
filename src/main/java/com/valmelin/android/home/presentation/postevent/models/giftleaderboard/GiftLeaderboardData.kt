/*
 * One serializable leaderboard entry; defaults let absent JSON keys decode, and
 * leaderboardPosition is mutable.
 */
package com.valmelin.android.home.presentation.postevent.models.giftleaderboard

import kotlinx.serialization.Serializable

@Serializable
data class GiftLeaderboardData(

    val username: String = "",

    val value: Double = 0.0,

    var leaderboardPosition: Int = 0
)

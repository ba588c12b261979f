/*
 * Serializable response envelope holding a status flag, the gift leaderboard metadata and a
 * nullable error.
 */
package com.valmelin.android.home.presentation.postevent.models.giftleaderboard

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable

@Serializable
data class GiftLeaderboardDataWrapper(

    val status: Boolean,

    val data: GiftLeaderboardMetaData,

    val error: Errors?
)

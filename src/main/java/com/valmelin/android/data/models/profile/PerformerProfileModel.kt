package com.valmelin.android.data.models.profile

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data transfer object that represents a performer's profile.
 */
@Serializable
@Keep
data class PerformerProfileModel(
    @SerialName("display_name")
    val displayName : String,
    @SerialName("username")
    val userName : String,
    @SerialName("performer_id")
    val performerId : String= "",
    @SerialName("profile_picture")
    val profilePicture : String,
    @SerialName("total_likes")
    val totalLikes : String,
    @SerialName("about")
    val about : String,
    @SerialName("follower_count")
    val followerCount : Int,
    @SerialName("payout_rule")
    val payoutRule : String,
)

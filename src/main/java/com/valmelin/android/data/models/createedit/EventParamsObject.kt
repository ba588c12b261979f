/*
 * Serializable record of an event's title, description, time, flags, genre and thumbnail URL;
 * several properties use snake_case keys through SerialName.
 */
package com.valmelin.android.data.models.createedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four enable flags default to true, so callers may leave them out; hidden, genre and
 * thumbnailUrl have no defaults.
 */
@Serializable
data class EventParamsObject(
    val title: String,
    val description: String,
    val time: String,
    @SerialName("enable_viewer_cnt")
    val enableViewerCount: Boolean = true,
    @SerialName("enable_share")
    val enableShare: Boolean = true,
    @SerialName("enable_heart")
    val enableHeart: Boolean = true,
    @SerialName("enable_gift")
    val enableGift: Boolean = true,
    val hidden: Boolean,
    val genre: String,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String
)

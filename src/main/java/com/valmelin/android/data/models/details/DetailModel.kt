/*
 * Describes one detail record decoded from JSON by kotlinx.serialization, with each @SerialName
 * binding a snake_case wire key to a camelCase property. It holds only data: display text, two
 * forms of time, image URLs, feature toggles, share messages and identifiers.
 */
package com.valmelin.android.data.models.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailModel(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String,
    @SerialName("description") val description: String,
    @SerialName("time_unix") val timeUnix: Long,
    @SerialName("time") val time: String,
    @SerialName("img_preview") val previewImageUrl: String,
    @SerialName("img_preview_landsc") val previewImageLandscapeUrl: String,
    @SerialName("enable_viewer_cnt") val enableViewerCount: Boolean,
    @SerialName("enable_share") val enableShare: Boolean,
    @SerialName("enable_heart") val enableHeart: Boolean,
    @SerialName("enable_gift") val enableGift: Boolean,
    @SerialName("share_message_id") val shareMessageInDetailsID: String,
    @SerialName("share_message_on_id") val shareMessageWhileLiveID: String,
    @SerialName("share_message_en") val shareMessageInDetailsEN: String,
    @SerialName("share_message_on_en") val shareMessageWhileLiveEN: String,
    @SerialName("hidden") val isHidden: Boolean,
    @SerialName("genre") val genre: String,
    @SerialName("lanritor_token") val lanriTorToken: String,
    @SerialName("slug") val slug: String,
    @SerialName("appid") val appid: String,
    @SerialName("references_id") val referencesId: String,
    @SerialName("orientation") val orientation: String,
    @SerialName("thumbnail_url") val thumbnailUrl: String,
    @SerialName("share_url") val shareUrl: String
)

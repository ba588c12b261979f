/*
 * Serializable result that holds an object id and a URL; the "url" key fills thumbnailUrl.
 */
package com.valmelin.android.data.models.createedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageUploadResult(
    @SerialName("object_id")
    val objectId: String,
    @SerialName("url")
    val thumbnailUrl: String
)

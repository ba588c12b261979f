/*
 * Models an image-upload response as a status flag plus its result.
 */
package com.valmelin.android.data.models.createedit

import kotlinx.serialization.Serializable

@Serializable
data class ImageUploadResultWrapper(
    val status: Boolean,
    val result: ImageUploadResult
)

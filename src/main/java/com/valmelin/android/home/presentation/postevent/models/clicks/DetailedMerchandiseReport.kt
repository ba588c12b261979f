/*
 * A serializable merchandise report entry, with the JSON key image_url read into imageUrl plus an
 * integer count.
 */
package com.valmelin.android.home.presentation.postevent.models.clicks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailedMerchandiseReport(
    val id: String,
    @SerialName("image_url")
    val imageUrl: String,
    val title: String,
    val count: Int
)

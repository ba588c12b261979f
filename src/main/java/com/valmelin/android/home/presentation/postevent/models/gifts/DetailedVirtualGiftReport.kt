/*
 * Serializable per-gift report row that maps snake_case JSON keys such as gift_item_id and
 * accumulated_price onto camelCase properties.
 */
package com.valmelin.android.home.presentation.postevent.models.gifts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails if any of these keys is missing.
 */
@Serializable
data class DetailedVirtualGiftReport(
    @SerialName("gift_item_id")
    val giftItemId: Int,
    @SerialName("accumulated_count")
    val accumulatedCount: Int,
    val price: Int,
    @SerialName("accumulated_price")
    val accumulatedPrice: Int,
    @SerialName("title_en")
    val titleEn: String,
    @SerialName("title_id")
    val titleId: String,
    @SerialName("icon_url")
    val iconUrl: String
)

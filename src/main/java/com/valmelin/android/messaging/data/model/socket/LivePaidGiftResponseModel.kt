/*
 * Maps a paid-gift socket payload's short JSON keys onto readable Kotlin property names for
 * kotlinx.serialization decoding.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key id must decode as an Int, and since no property has a default, every listed key must be
 * present or decoding throws.
 */
@Serializable
data class LivePaidGiftResponseModel(
    @SerialName("id")
    val giftInstanceId: Int,
    @SerialName("ct")
    val ct: Int,
    @SerialName("gift_en")
    val giftEn: String,
    @SerialName("gift_id")
    val giftId: String,
    @SerialName("title_en")
    val giftNameEn: String,
    @SerialName("title_id")
    val giftNameId: String,
    @SerialName("message")
    val userMessage: String,
    @SerialName("frm")
    val messageFrom: String,
    @SerialName("icon")
    val iconUrl: String
)

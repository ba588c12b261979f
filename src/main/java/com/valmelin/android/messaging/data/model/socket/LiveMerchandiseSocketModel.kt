/*
 * Holds a merchandise socket payload decoded by kotlinx.serialization into three nested data
 * classes: the payload, the item, and the item's store.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class LiveMerchandiseSocketModel(
    val ct: Int,
    @SerialName("mdse")
    val merchandise: MerchandiseModel,
    val rid: String
) {
    @Serializable
    data class MerchandiseModel(
        val id: String,
        val link: String,
        val action: String,
        val store: Store,
        val title: String
    ) {
        @Serializable
        data class Store(
            val icon: String,
            val name: String
        )
    }
}

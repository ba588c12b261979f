/*
 * Serializable genre entry that pairs an integer id with a name.
 */
package com.valmelin.android.data.models.createedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenreData(
    @SerialName("id")
    val id: Int,
    val name: String
)

/*
 * Serializable wrapper that reads the genre list from the "genres" key.
 */
package com.valmelin.android.data.models.createedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenreDataWrapper(
    @SerialName("genres")
    val genreList: List<GenreData>
)

/*
 * Describes one grade decoded from JSON, with each property read from its snake_case key through
 * @SerialName.
 */
package com.valmelin.android.home.presentation.dalvelio.details.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a payload that lacks any of these keys fails to decode.
 */
@Serializable
data class GradeModel(
    @SerialName("grade") val grade: String,
    @SerialName("grade_label") val gradeLabel: String,
    @SerialName("grade_image_url") val gradeImageUrl: String,
    @SerialName("index") val index: Int,
    @SerialName("achieved") val achieved: Boolean,
    @SerialName("progress") val progress: Float,
    @SerialName("min_retention") val minRetention: Float,
    @SerialName("max_retention") val maxRetention: Float
)

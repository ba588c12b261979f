/*
 * Serializable grading tip with a description, an image URL and a link, all non-null strings.
 */
package com.valmelin.android.home.presentation.dalvelio.reports.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GradingTips(
    val description: String,
    @SerialName("image_url")
    val imageUrl: String,
    val link: String
)

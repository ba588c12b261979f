package com.valmelin.android.home.presentation.postevent.models.quiz

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for quiz report data
 * Contains the top-level structure for quiz reports
 */
@Serializable
data class TotalQuizDataWrapper(
    @SerialName("status")
    val status: Boolean,
    @SerialName("data")
    val data: TotalQuizData,
    @SerialName("error")
    val error: Errors?,
)

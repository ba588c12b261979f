/*
 * Holds one answer choice of a quiz question, decoded from JSON, with its text, whether it is the
 * answer, and two counts.
 */
package com.valmelin.android.home.presentation.postevent.models.quiz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding fails when any of the five keys is absent.
 */
@Serializable
data class QuestionChoicesData(
    @SerialName("id")
    val choiceId: String,
    @SerialName("value")
    val value: String,
    @SerialName("is_answer")
    val isAnswer: Boolean,
    @SerialName("choosen_count")
    val choosenCount: Int,
    @SerialName("max_count")
    val maxCount: Int,
)

/*
 * Holds one quiz question decoded from JSON, whose id key fills questionId and whose choices array
 * becomes QuestionChoicesData items.
 */
package com.valmelin.android.home.presentation.postevent.models.quiz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizQuestionsData(
    @SerialName("id")
    val questionId: String,
    @SerialName("question")
    val question: String,
    @SerialName("choices")
    val choices: List<QuestionChoicesData>
)

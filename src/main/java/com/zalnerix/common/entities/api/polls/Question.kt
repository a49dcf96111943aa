package com.zalnerix.common.entities.api.polls

import com.google.gson.annotations.SerializedName

/**
 * The answers list is read from the JSON key answersFull, not answers.
 */
data class Question(
    @SerializedName(value = "answersFull")
    val answers: List<Answer>,
    val idQuestion: String,
    val question: String
)

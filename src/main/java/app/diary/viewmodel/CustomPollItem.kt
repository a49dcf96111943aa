/*
 * One question with its chosen answer and free-text observation; both are null until answered.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.Question

data class CustomPollItem(
    val question: Question,
    val answerSelected: Answer?,
    val observation: String?
)

/*
 * Request body that submits the answers to one poll, with an optional selected staff id.
 */
package com.zalnerix.common.entities.api.polls

data class ParamsAnswerPoll(
    val idPoll: String,
    val idStaffSelected: String? = null,
    val questionAndAnswer: ArrayList<QuestionAndAnswer>
)

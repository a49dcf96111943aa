/*
 * Describes one poll: its title, type code, questions, optional details, creation date, and the
 * staff that can be picked.
 */
package com.zalnerix.common.entities.api.polls

import com.zalnerix.common.entities.api.booking.Staff

data class PollDataItem(
    val idPoll: String,
    val infoDetail: InfoDetail?,
    val questions: List<Question>,
    val staffAvailable: List<Staff> = listOf(),
    val dateCreation: String? = null,
    val tittle: String,
    val typePoll: Int
)

/*
 * Carries a poll's descriptive details: name, room, staff, and start and end dates as strings.
 */
package com.zalnerix.common.entities.api.polls

data class InfoDetail(
    val dateEnd: String,
    val dateStart: String,
    val name: String,
    val roomName: String,
    val staff: String
)

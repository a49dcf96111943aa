/*
 * Immutable record that combines a Staff value with timing, booking and credit fields; rooms
 * defaults to an empty list when a caller leaves it out.
 */
package com.zalnerix.common.entities.api.services

data class Schedule(
    val staff: Staff,
    val duration: Int,
    val rooms: List<Room> = emptyList(),
    val idService: String,
    val idScheduleService: String?,
    val isBookForMe: Boolean,
    val initialTime: String,
    val endTime: String,
    val action: Int,
    val url: String?,
    val isPremiun: Boolean,
    val amountCredits: Int?
)

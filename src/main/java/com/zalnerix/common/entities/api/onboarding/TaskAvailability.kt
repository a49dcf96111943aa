/*
 * Pairs one date with its available time strings, a duration, rooms and one staff entry.
 */
package com.zalnerix.common.entities.api.onboarding

data class TaskAvailability(
    val availableTimes: List<String>,
    val date: String,
    val duration: Int,
    val rooms: List<Room>,
    val staff: Staff
)

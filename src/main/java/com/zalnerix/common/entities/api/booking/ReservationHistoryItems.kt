/*
 * A single history entry: a date string paired with its Schedule list.
 */
package com.zalnerix.common.entities.api.booking

data class ReservationHistoryItems(
    val dateProgram: String,
    val schedules: List<Schedule>
)

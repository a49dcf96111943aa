/*
 * Value holder pairing a week number with a total session count.
 */
package com.zalnerix.common.entities.api.training.workout

data class ResumenWeek(
    val totalSession: Int,
    val weekNumber: Int
)

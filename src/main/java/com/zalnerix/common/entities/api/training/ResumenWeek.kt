/*
 * Pairs a week number with its total number of sessions.
 */
package com.zalnerix.common.entities.api.training

data class ResumenWeek(
    val totalSession: Int,
    val weekNumber: Int
)

/*
 * Holds one session of a workout, with its numbering by day and week, its state and its timings.
 */
package com.zalnerix.common.entities.api.training.sessions

/**
 * Only the made time also comes as whole seconds; dateCompleted defaults to null.
 */
data class MemberWorkoutSession(
    val idWorkoutHeader: Int,
    val numberSession: Int,
    val numberSessionDay: Int,
    val numberSessionWeek: Int,
    val sessionState: Int,
    val totalTimeSession: String,
    val totalTimeSessionMade: String,
    val totalTimeSessionSecondsMade: Int,
    val dateCompleted: String? = null,
)

/*
 * Immutable summary of a workout, with total and validated session counts and its goal details.
 */
package com.zalnerix.common.entities.api.home

/**
 * Only the two goal image URLs are optional and default to null.
 */
data class WorkoutResumeData(
    val countTotalSessions: Int,
    val countValidatedSessions: Int,
    val goal: String,
    val idGoal: Int,
    val idWorkoutHeader: Int,
    val imageGoal: String,
    val nameWorkout: String,
    val urlImageGoal: String? = null,
    val urlImageGoalBackground: String? = null
)

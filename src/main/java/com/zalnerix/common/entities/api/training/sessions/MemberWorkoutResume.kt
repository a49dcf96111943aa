/*
 * Holds a summary of one workout, with total and validated session counts, goal details, image
 * names and the workout name.
 */
package com.zalnerix.common.entities.api.training.sessions

/**
 * The last three fields default to null, so callers may leave them out.
 */
data class MemberWorkoutResume(
    val countTotalSessions: Int,
    val countValidatedSessions: Int,
    val goal: String,
    val idGoal: Int,
    val idWorkoutHeader: Int,
    val imageGoal: String,
    val imageGoalBackground: String,
    val nameWorkout: String,
    val urlImageGoal: String? = null,
    val urlImageGoalBackground: String? = null,
    val description: String? = null,
)

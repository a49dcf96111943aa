package com.zalnerix.common.entities.api.workout.createworkout

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail

/**
 * Body that finishes a free (or booked-class) workout: its items and, for a booked class, the
 * session's title, type, duration, notes and rating.
 */
data class FinishWorkoutInCreateWorkout(
    val id: String,
    val title: String? = null,
    val type: String? = null,
    val duration: Int? = null,
    val notes: String? = null,
    val rating: Int? = null,
    val details: List<WorkoutBlockDetail> = emptyList(),
)

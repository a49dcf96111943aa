/*
 * Immutable pairing of a workout's data with its booking access and its first-access date, kept as
 * a raw string.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout

data class BookingWorkoutDto(
    val dateFirstAccess: String,
    val accessToWorkout: AccessToWorkout,
    val workout: WorkoutDataDto
)

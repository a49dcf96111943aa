/*
 * Records which workout a workout screen was opened for and where it should return to; idSchedule
 * defaults to 0.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

data class WorkoutDestinationData(
    val destination: WorkoutDestination,
    val idWorkout: String,
    val idSchedule: Int = 0
)

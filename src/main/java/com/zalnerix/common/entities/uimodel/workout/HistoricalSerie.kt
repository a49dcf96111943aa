/*
 * Records one completed series of an exercise: its date and number, plus volume, intensity and
 * effort, each kept as a string value alongside a type that says how to read it.
 */
package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

data class HistoricalSerie(
    val idWorkout: String? = null,
    val idWorkoutDetail: String? = null,
    val dateCompleted: String,
    val numberSerie: Int,
    val volumeValue: String,
    val volumeType: WorkoutVolumenType,
    val intensityValue: String,
    val intensityType: WorkoutIntensityType,
    val effortValue: String,
    val effortType: WorkoutEffortType
)

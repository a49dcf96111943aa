/*
 * Display counterpart of a booking workout, where the workout stays reassignable while the access
 * is fixed.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout

data class BookingWorkoutUi(
  val accessToWorkout: AccessToWorkout,
  var workout: WorkoutUiData
)

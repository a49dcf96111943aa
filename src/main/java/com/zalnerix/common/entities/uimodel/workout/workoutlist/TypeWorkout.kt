/*
 * Distinguishes routines from single workouts by a numeric id.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

enum class TypeWorkout(
  val id: Int
) {
    ROUTINE(1),
    WORKOUT(2);

    companion object {

        fun getType(integer: Int): TypeWorkout {
            // Any id other than 1, including unknown ones, maps to WORKOUT.
            return if (integer == ROUTINE.id) ROUTINE else WORKOUT
        }
    }
}

/*
 * Effort measures a workout can record, each paired with a string resource for its label.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import androidx.annotation.StringRes

import com.proyecto.sportclub.custom.R

enum class WorkoutEffortType(
    val idWorkoutEffortType: Int,
    @StringRes val resourceString: Int,
) {
    REPS_IN_RESERVE(0, R.string.txt_magnitude_rir),
    RATE_OF_PERCEIVE_EFFORT(1, R.string.txt_magnitude_rpe),
    VELOCITY_LOSS(2, R.string.txt_magnitude_vl),
    OTHER(3, R.string.txt_others);

    companion object{
        fun getType(integer: Int?): WorkoutEffortType{
            return try {
                // first throws when no id matches, including for null, and the catch turns that
                // into OTHER; for example, 7 yields OTHER.
                values().first { it.idWorkoutEffortType == integer }
            }catch (e:Exception){
                OTHER
            }
        }
    }
}

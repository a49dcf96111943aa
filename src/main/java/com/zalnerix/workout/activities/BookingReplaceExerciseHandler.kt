/*
 * Opens the add-or-replace exercise screen from the booking workout, first saving the selected
 * exercise, or null, on the activity.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class BookingReplaceExerciseHandler(
    @JvmField val activity: BookingWorkoutActivity
) : (WorkoutExerciseItem?) -> Unit {
    override fun invoke(exerciseSelected: WorkoutExerciseItem?) {
        activity.workoutExercise = exerciseSelected
        Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java).apply {
            // With no selected exercise the extra is left out, so the screen opens without a type
            // to replace. Otherwise the extra carries the exercise's workout type.
            activity.workoutExercise?.let { exerciseInfo ->
                putExtra(
                    "REPLACE_EXERCISE_WITH_TYPE",
                    exerciseInfo.typeWorkout
                )
            }
        }.also { intent ->
            activity.workoutResultLauncher.launch(intent)
        }
    }
}

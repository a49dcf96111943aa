/*
 * Stores the chosen exercise, or null, on the workout-creation screen, then opens the
 * add-or-replace exercise picker through exercisePickerLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class CreateWorkoutExerciseSelected(
    private val activity: CreateWorkoutActivity
) : (WorkoutExerciseItem?) -> Unit {
    override fun invoke(item: WorkoutExerciseItem?) {
        activity.selectedExercise = item
        val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
        // The type extra is sent only for a non-null item, so a null item opens the picker without
        // it.
        activity.selectedExercise?.let {
            intent.putExtra(
                "REPLACE_EXERCISE_WITH_TYPE",
                it.typeWorkout
            )
        }
        activity.exercisePickerLauncher.launch(intent)
    }
}

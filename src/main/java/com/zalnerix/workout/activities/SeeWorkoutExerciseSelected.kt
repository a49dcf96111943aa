/*
 * Stores the selected exercise, or null, on the workout-viewing screen, then opens the
 * add-or-replace exercise picker through editLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class SeeWorkoutExerciseSelected(
    private val activity: SeeWorkoutActivity
) : (WorkoutExerciseItem?) -> Unit {
    override fun invoke(item: WorkoutExerciseItem?) {
        activity.exerciseItem = item
        val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
        // A null item skips the type extra, so the picker opens with no type to replace.
        activity.exerciseItem?.let {
            intent.putExtra(
                "REPLACE_EXERCISE_WITH_TYPE",
                it.typeWorkout
            )
        }
        activity.editLauncher.launch(intent)
    }
}

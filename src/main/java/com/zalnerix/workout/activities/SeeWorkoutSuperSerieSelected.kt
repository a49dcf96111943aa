/*
 * Records the selected super series and the optional exercise on the workout-viewing screen, then
 * opens the add-or-replace exercise picker through editLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class SeeWorkoutSuperSerieSelected(
    private val activity: SeeWorkoutActivity
) : (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit {
    override fun invoke(selectedSuperSerie: WorkoutSuperSerieItem, selectedExercise: WorkoutExerciseItem?) {
        activity.superSerieItem = selectedSuperSerie
        activity.exerciseItem = selectedExercise
        val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
        // The exercise type is added only when an exercise was given, but a null exercise still
        // overwrites any earlier exerciseItem.
        activity.exerciseItem?.let {
            intent.putExtra(
                "REPLACE_EXERCISE_WITH_TYPE",
                it.typeWorkout
            )
        }
        activity.editLauncher.launch(intent)
    }
}

/*
 * Records a super series and an optional exercise on the workout-creation screen. It then opens
 * the add-or-replace exercise picker, sending the exercise's type when an exercise is given.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class CreateWorkoutSuperSerieSelected(
    private val activity: CreateWorkoutActivity
) : (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit {
    override fun invoke(superSerieSelected: WorkoutSuperSerieItem, exerciseSelected: WorkoutExerciseItem?) {
        // Both fields are written before the launch, and a null exercise clears any earlier one.
        activity.selectedSuperSerie = superSerieSelected
        activity.selectedExercise = exerciseSelected
        val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
        activity.selectedExercise?.let {
            intent.putExtra(
                "REPLACE_EXERCISE_WITH_TYPE",
                it.typeWorkout
            )
        }
        activity.exercisePickerLauncher.launch(intent)
    }
}

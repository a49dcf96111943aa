/*
 * Follows the same flow as the single-exercise replace handler, but inside a super serie. Both the
 * super serie and the selected exercise are stored on the activity, then the add-or-replace screen
 * is launched through the workout result launcher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class BookingReplaceSuperSerieHandler(
    @JvmField val activity: BookingWorkoutActivity
) : (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit {
    override fun invoke(
        superSerie: WorkoutSuperSerieItem,
        exerciseSelected: WorkoutExerciseItem?
    ) {
        activity.workoutSuperSerie = superSerie
        activity.workoutExercise = exerciseSelected
        Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java).apply {
            // This reads the field assigned just above, so a null selection sends no replace type.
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

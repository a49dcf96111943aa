/*
 * Opens the editable exercise detail screen in create mode for one exercise and tags it with the
 * CREATED origin. Before launching, it records which super series the exercise belongs to, which
 * may be null.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class CreateWorkoutExerciseCreate(
    private val activity: CreateWorkoutActivity
) : (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit {
    override fun invoke(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem?) {
        val intent = Intent(activity, DetailExerciseEditableActivity::class.java).apply {
            putExtra("EXERCISE_SELECTED_KEY", exercise)
            putExtra("WORKOUT_ORIGIN_ID_KEY", WorkoutMobileOrigin.CREATED.id)
            putExtra("IS_CREATE_ACTION_KEY", true)
        }
        // This is overwritten on every call, including with null, so a selection from an earlier
        // launch does not carry over.
        activity.selectedSuperSerie = superSerie
        // The result arrives through superSerieLauncher, which must read selectedSuperSerie set
        // just above.
        activity.superSerieLauncher.launch(intent)
    }
}

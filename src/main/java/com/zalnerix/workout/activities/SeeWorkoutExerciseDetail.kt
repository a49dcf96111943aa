/*
 * Opens the editable exercise detail screen for an exercise of an assigned workout. It passes the
 * exercise, whether the activity's arguments mark the event as active, and the ASSIGNED origin.
 * Before launching through detailLauncher, it records the exercise's super series, which may be
 * null.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class SeeWorkoutExerciseDetail(
    private val activity: SeeWorkoutActivity
) : (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit {
    override fun invoke(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem?) {
        val intent = Intent(activity, DetailExerciseEditableActivity::class.java).apply {
            putExtra("EXERCISE_SELECTED_KEY", exercise)
            putExtra(
                "IS_ACTION_EVENT_KEY",
                activity.args.isActiveEvent
            )
            putExtra(
                "WORKOUT_ORIGIN_ID_KEY",
                WorkoutMobileOrigin.ASSIGNED.id
            )
        }
        // This is overwritten on every call, so a null clears a previous super series.
        activity.superSerieItem = superSerie
        activity.detailLauncher.launch(intent)
    }
}

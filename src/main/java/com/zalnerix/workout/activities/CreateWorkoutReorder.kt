package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.api.workout.WorkoutDataDto

/**
 * Opens the reorder screen with the full workout.
 */
internal class CreateWorkoutReorder(
    private val activity: CreateWorkoutActivity
) : (WorkoutDataDto) -> Unit {
    override fun invoke(workoutData: WorkoutDataDto) {
        val intent = Intent(activity, ReorderableWorkoutActivity::class.java)
        // The same key is used by the reorder screen for its result, which exerciseEditLauncher's
        // handler reads.
        intent.putExtra("WORKOUT_SCREEN", workoutData)
        activity.exerciseEditLauncher.launch(intent)
    }
}

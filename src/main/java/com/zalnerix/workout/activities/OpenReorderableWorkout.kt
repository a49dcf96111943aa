/*
 * Opens ReorderableWorkoutActivity with the given workout under WORKOUT_SCREEN and launches it
 * through the activity's pickerLauncher, so its result returns there.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.api.workout.WorkoutDataDto

class OpenReorderableWorkout(private val activity: SeeWorkoutActivity) : (WorkoutDataDto) -> Unit {
    override fun invoke(workout: WorkoutDataDto) {
        val intent = Intent(activity, ReorderableWorkoutActivity::class.java)
        intent.putExtra("WORKOUT_SCREEN", workout)
        activity.pickerLauncher.launch(intent)
    }
}

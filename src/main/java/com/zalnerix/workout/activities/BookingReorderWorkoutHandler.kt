/*
 * Opens the workout reorder screen with the whole workout under WORKOUT_SCREEN, launched through
 * the activity's series result launcher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.api.workout.WorkoutDataDto

class BookingReorderWorkoutHandler(
    @JvmField val activity: BookingWorkoutActivity
) : (WorkoutDataDto) -> Unit {
    override fun invoke(workout: WorkoutDataDto) {
        val intent = Intent(activity, ReorderableWorkoutActivity::class.java).apply {
            putExtra("WORKOUT_SCREEN", workout)
        }
        activity.seriesResultLauncher.launch(intent)
    }
}

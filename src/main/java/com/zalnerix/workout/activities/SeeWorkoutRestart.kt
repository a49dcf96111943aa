/*
 * Replaces the workout-viewing screen with a fresh one for the restarted workout id, marked with
 * the assigned-workout destination.
 */
package com.zalnerix.workout.activities

import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination

internal class SeeWorkoutRestart(
    private val activity: SeeWorkoutActivity,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(restartedWorkoutId: String) {
        val intentSeeWorkout = Intent(
            context,
            SeeWorkoutActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("workoutId", restartedWorkoutId)
            putExtra("destination", WorkoutDestination.WORKOUT_ASSIGNED.id)
        }
        activity.startActivity(intentSeeWorkout)
        // Finishing after starting the new screen leaves only the new copy open, not two stacked
        // views of the workout.
        activity.finish()
    }
}

/*
 * Opens the workout viewer for an assigned workout id and tags the request with the
 * WORKOUT_ASSIGNED destination id. No result is expected back.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination

class SelfAssignedOpenWorkoutHandler(
    @JvmField val activity: SelfAssignedWorkoutListActivity
) : (String) -> Unit {
    override fun invoke(workoutAssignedId: String) {
        Intent(activity, SeeWorkoutActivity::class.java).apply {
            putExtra("workoutId", workoutAssignedId)
            putExtra("destination", WorkoutDestination.WORKOUT_ASSIGNED.id)
        }.also { activity.startActivity(it) }
    }
}

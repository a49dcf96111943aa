/*
 * Opens SaveWorkoutSessionActivity for one workout id, passed as workoutId and launched through
 * the activity's shareLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent

class OpenWorkoutSessionLauncher(private val activity: SeeWorkoutActivity) : (String) -> Unit {
    override fun invoke(workoutId: String) {
        val intent = Intent(activity, SaveWorkoutSessionActivity::class.java)
        intent.putExtra("workoutId", workoutId)
        activity.shareLauncher.launch(intent)
    }
}

package com.zalnerix.workout.activities

import android.content.Intent

/**
 * Opens the save-session screen for the given workout id.
 */
internal class CreateWorkoutSaveSession(
    private val activity: CreateWorkoutActivity
) : (String) -> Unit {
    override fun invoke(workoutIDSelected: String) {
        val intent = Intent(activity, SaveWorkoutSessionActivity::class.java)
        intent.putExtra("workoutId", workoutIDSelected)
        // Its result comes back through workoutLauncher, whose handler closes this screen.
        activity.workoutLauncher.launch(intent)
    }
}

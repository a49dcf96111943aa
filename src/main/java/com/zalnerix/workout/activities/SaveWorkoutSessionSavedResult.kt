/*
 * Reports a successful save to the caller with WORKOUT_SAVED set to true, then closes the
 * save-session screen.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent

internal class SaveWorkoutSessionSavedResult(
    private val activity: SaveWorkoutSessionActivity
) : () -> Unit {
    override fun invoke() {
        Intent().apply {
            putExtra("WORKOUT_SAVED", true)
            activity.setResult(Activity.RESULT_OK, this)
            activity.finish()
        }
    }
}

/*
 * Passes the caller's intent through unchanged and reduces the answer to a Boolean, which is true
 * only for RESULT_OK.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Starts the given screen (the workout player's save-to-my-workouts); the result tells whether it ended with OK. */
class WorkoutResultContract : ActivityResultContract<Intent, Boolean>() {
    override fun createIntent(context: Context, input: Intent) = input

    /**
     * Any data returned in the intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}

/*
 * Reports a cancelled result to the caller and closes the clone-load exercises screen.
 */
package com.zalnerix.workout.activities

import android.app.Activity

internal class CloneLoadExercisesCancel(
    private val activity: CloneLoadExercisesActivity
) : () -> Unit {
    override fun invoke() {
        activity.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}

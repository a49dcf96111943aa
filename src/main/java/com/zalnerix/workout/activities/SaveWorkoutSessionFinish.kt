/*
 * Closes the save-session screen without setting a result.
 */
package com.zalnerix.workout.activities

internal class SaveWorkoutSessionFinish(
    private val activity: SaveWorkoutSessionActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

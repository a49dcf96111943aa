/*
 * Closes the workout-viewing screen without setting a result.
 */
package com.zalnerix.workout.activities

internal class SeeWorkoutFinish(
    private val activity: SeeWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

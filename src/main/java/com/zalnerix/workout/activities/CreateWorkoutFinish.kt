/*
 * Closes the workout-creation screen without setting a result.
 */
package com.zalnerix.workout.activities

internal class CreateWorkoutFinish(
    private val activity: CreateWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

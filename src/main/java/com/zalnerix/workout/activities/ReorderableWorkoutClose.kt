/*
 * Closes the workout reorder screen without setting any result.
 */
package com.zalnerix.workout.activities


class ReorderableWorkoutClose(
    @JvmField val activity: ReorderableWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

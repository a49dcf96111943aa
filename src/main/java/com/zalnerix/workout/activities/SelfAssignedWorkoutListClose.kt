/*
 * Closes the self-assigned workout list without setting any result.
 */
package com.zalnerix.workout.activities


class SelfAssignedWorkoutListClose(
    @JvmField val activity: SelfAssignedWorkoutListActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

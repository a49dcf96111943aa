package com.zalnerix.workout.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Back action for the self-assigned workout list, closing the activity.
 */
class SelfAssignedWorkoutListClose(
    @JvmField val activity: SelfAssignedWorkoutListActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}

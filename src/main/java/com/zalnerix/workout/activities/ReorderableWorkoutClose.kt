package com.zalnerix.workout.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Back action that leaves the workout reorder screen with no result set.
 */
class ReorderableWorkoutClose(
    @JvmField val activity: ReorderableWorkoutActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}

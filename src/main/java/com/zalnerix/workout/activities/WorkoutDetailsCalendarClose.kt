/*
 * A zero-arity Lambda subclass that closes the calendar workout details activity when invoked,
 * without a result.
 */
package com.zalnerix.workout.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class WorkoutDetailsCalendarClose(
    @JvmField val activity: WorkoutDetailsInCalendarActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}

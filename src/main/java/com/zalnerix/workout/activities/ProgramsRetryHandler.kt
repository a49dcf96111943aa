/*
 * A zero-arity Lambda subclass whose call only dismisses the activity's dialog manager.
 */
package com.zalnerix.workout.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProgramsRetryHandler(
    @JvmField val activity: ProgramsActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.dialogManager.dismiss()
    }
}

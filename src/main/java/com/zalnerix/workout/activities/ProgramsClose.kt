package com.zalnerix.workout.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Back action for the programs screen.
 */
class ProgramsClose(@JvmField val activity: ProgramsActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}

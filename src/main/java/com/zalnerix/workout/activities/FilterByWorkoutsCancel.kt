package com.zalnerix.workout.activities

import android.app.Activity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Close action for the filter screen, reporting a cancel so the caller keeps its current filters.
 */
class FilterByWorkoutsCancel(
    @JvmField val activity: FilterByWorkoutsActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}

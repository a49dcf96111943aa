/*
 * Closes the filter screen with RESULT_CANCELED and no data, so no filters are returned.
 */
package com.zalnerix.workout.activities

import android.app.Activity

class FilterByWorkoutsCancel(
    @JvmField val activity: FilterByWorkoutsActivity
) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}

/*
 * Closes the editable event activity with RESULT_OK, reporting success to the caller without any
 * result data.
 */
package com.zalnerix.workout.activities

import android.app.Activity

class CalendarDetailEventSavedClose(
    @JvmField val activity: CalendarDetailEventEditableActivity,
) : () -> Unit {
    override fun invoke() {
        activity.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

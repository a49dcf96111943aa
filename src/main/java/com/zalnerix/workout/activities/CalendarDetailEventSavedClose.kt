package com.zalnerix.workout.activities

import android.app.Activity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Closes the editable event screen reporting RESULT_OK.
 */
class CalendarDetailEventSavedClose(
    @JvmField val activity: CalendarDetailEventEditableActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

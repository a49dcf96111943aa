/*
 * Returns the selected filters under FILTER_SELECTED with RESULT_OK and closes the filter screen.
 * FilterByWorkoutsCancel is the matching path that returns nothing.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected

class FilterByWorkoutsApply(
    @JvmField val activity: FilterByWorkoutsActivity
) : (FiltersSelected) -> Unit {
    override fun invoke(filtersSelected: FiltersSelected) {
        val intent = Intent()
        intent.putExtra("FILTER_SELECTED", filtersSelected)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}

/*
 * Opens the filter screen with the routine keys in the current UI state as the choices, plus the
 * filters already selected.
 */
package com.zalnerix.workout.activities

import com.zalnerix.common.entities.uimodel.workout.FilterConfigData

class SelfAssignedFilterApply(
    @JvmField val activity: SelfAssignedWorkoutListActivity
) : () -> Unit {
    override fun invoke() {
        activity.activityLauncher.launch(
            FilterConfigData(
                activity.viewModel.uiState.value.data.routines.keys.toList(),
                activity.viewModel.filtersSelected
            )
        )
    }
}

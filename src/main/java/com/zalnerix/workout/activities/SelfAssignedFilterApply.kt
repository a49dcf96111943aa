package com.zalnerix.workout.activities

import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Opens the filter screen with every routine key as an option plus the filters already chosen.
 */
class SelfAssignedFilterApply(
    @JvmField val activity: SelfAssignedWorkoutListActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.activityLauncher.launch(
            FilterConfigData(
                activity.viewModel.uiState.routines.keys.toList(),
                activity.viewModel.filtersSelected
            )
        )
    }
}

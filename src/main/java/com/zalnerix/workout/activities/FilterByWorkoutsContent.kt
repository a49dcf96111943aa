package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import filters.FilterScreen
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Compose content for the filter activity. Close cancels and accept returns the chosen filters as
 * the activity result.
 */
class FilterByWorkoutsContent(
    @JvmField val activity: FilterByWorkoutsActivity
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        FilterScreen(
            viewModel = activity.viewModel,
            onClose = FilterByWorkoutsCancel(activity),
            onAcceptTap = FilterByWorkoutsApply(activity),
        )
    }
}

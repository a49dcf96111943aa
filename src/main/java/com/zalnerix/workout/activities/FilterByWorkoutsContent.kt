/*
 * Renders the filter screen, mapping back to a cancelled result and a filter choice to an OK
 * result that carries the filters.
 */
package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import app.workout.ui3.FilterScreen

@Composable
fun FilterByWorkoutsContent(activity: FilterByWorkoutsActivity) {
    FilterScreen(
        filterByViewModel = activity.viewModel,
        onClickBack = FilterByWorkoutsCancel(activity),
        onClickFilterBy = FilterByWorkoutsApply(activity),
    )
}

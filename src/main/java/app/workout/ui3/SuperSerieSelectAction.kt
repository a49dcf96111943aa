/*
 * Adapts a two-argument super serie callback to a one-argument result handler, passing the block
 * pair through unchanged and null in place of the super serie.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

private class SuperSerieSelectAction(
    private val onSuperSerieSelected: (
        Pair<WorkoutBlockDetail, List<WorkoutBlockDetail?>>,
        WorkoutSuperSerieItem?,
    ) -> Unit
) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail?>>) -> Unit {
    override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail?>>) {
        onSuperSerieSelected(result, null)
    }
}

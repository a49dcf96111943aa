/*
 * Binds one workout series to a click callback, calling onSeriesClick with it on each invocation.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class SeriesClickAction(
    private val series: WorkoutSeries,
    private val onSeriesClick: (WorkoutSeries) -> Unit
): Function0<Unit> {
    override operator fun invoke() {
        onSeriesClick(series)
    }
}

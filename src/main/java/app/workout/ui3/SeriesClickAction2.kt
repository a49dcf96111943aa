/*
 * Wraps an optional series as a no-argument click handler.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * Invokes [onSeriesClick] only if [series] is non-null.
 */
internal class SeriesClickAction2(
    private val series: WorkoutSeries?,
    private val onSeriesClick: (WorkoutSeries) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // A null series makes the click do nothing.
        series?.let(onSeriesClick)
    }
}

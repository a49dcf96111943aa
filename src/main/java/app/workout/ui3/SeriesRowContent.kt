/*
 * Wraps a series row as a composable no-argument function so it can be used where a @Composable ()
 * -> Unit is expected. Invoking it passes all six constructor values unchanged to
 * SerieConfirmDialog.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * Renders a single series row through [SerieConfirmDialog].
 */
class SeriesRowContent(
    private val isDone: kotlin.Boolean,
    private val series: WorkoutSeries,
    private val onSeriesChange: (WorkoutSeries) -> Unit,
    private val onSeriesRemove: (WorkoutSeries) -> Unit,
    private val startValue: Long,
    private val endValue: Long
) : @Composable
kotlin.Function0<kotlin.Unit> {
    @Composable
    override operator fun invoke() {
        // Nothing is remembered here, so each invoke rebuilds the dialog from the stored values.
        SerieConfirmDialog(
            isDone = this.isDone,
            series = this.series,
            onSeriesChange = this.onSeriesChange,
            onSeriesRemove = this.onSeriesRemove,
            startValue = this.startValue,
            endValue = this.endValue
        )
    }
}

/*
 * Reports that no series was chosen by calling the callback with null.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

internal class NullSeriesLambda(private val onSerieSelected: (WorkoutSeries?) -> Unit) : () -> Unit {
    override fun invoke() {
        onSerieSelected(null)
    }
}

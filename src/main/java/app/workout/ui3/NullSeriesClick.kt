/*
 * It is a no-argument click handler that always passes null to onSeriesClick.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class NullSeriesClick(
    private val onSeriesClick: (WorkoutSeries?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSeriesClick(null)
    }
}

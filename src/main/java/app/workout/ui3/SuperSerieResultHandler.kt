package app.workout.ui3

import app.workout2.WorkoutEvent
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * Wraps an [onSuperSerieResult] callback plus the source [WorkoutEvent.ExerciseSuperSerieEvent]
 * so the result is forwarded together with the event's super serie.
 */
private class SuperSerieResultHandler(
    private val onSuperSerieResult: (
        Pair<WorkoutBlockDetail, List<WorkoutBlockDetail?>>,
        WorkoutSuperSerieItem,
    ) -> Unit,
    private val data: WorkoutEvent.ExerciseSuperSerieEvent
) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail?>>) -> Unit {
    /**
     * Forwards the block result together with the super serie carried by the captured event.
     */
    override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail?>>) {
        onSuperSerieResult(result, data.superSerie)
    }
}

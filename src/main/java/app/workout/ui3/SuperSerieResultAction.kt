/*
 * Adapts a one-argument result callback to a two-argument one. It pairs the result with the
 * superset item held in the stored event. The result holds a block detail and a list of block
 * details. WorkoutEvent here is the one imported from app.workout2.
 */
package app.workout.ui3

import app.workout2.WorkoutEvent
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SuperSerieResultAction(
    private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem) -> Unit,
    private val superSerieData: WorkoutEvent.ExerciseSuperSerieEvent,
): Function1<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, Unit> {
    override operator fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) {
        onResult(result, superSerieData.superSerie)
    }
}

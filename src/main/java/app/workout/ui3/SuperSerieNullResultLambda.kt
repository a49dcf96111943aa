/*
 * Adapts a two-argument result callback to one argument, passing each block-detail pair through
 * with null as the super-serie.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SuperSerieNullResultLambda(
    private val onResult: Function2<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?, Unit>,
) : Function1<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, Unit> {
    override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) {
        onResult(result, null)
    }
}

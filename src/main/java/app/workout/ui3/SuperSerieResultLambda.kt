/*
 * Adapts a one-argument result callback to the two-argument onChangeFinished, forwarding the block
 * pair and always passing null for the super serie item.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SuperSerieResultLambda(
    private val onChangeFinished: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) : Function1<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, Unit> {
    override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) {
        onChangeFinished(result, null)
    }
}

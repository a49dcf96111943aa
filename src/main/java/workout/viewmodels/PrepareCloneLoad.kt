/*
 * Turns the picked exercise and the other exercises of its superserie into WorkoutBlockDetail
 * values and passes both to onResult when invoked.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class PrepareCloneLoad(
    private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
    private val exerciseItem: WorkoutExerciseItem,
    private val superSerieItem: WorkoutSuperSerieItem
) {
    operator fun invoke() {
        val element = exerciseItem.toWorkoutBlockDetail()
        val copiedChildrenList = superSerieItem.exercises
            .filter { it != exerciseItem }
            .map { it.toWorkoutBlockDetail() }
        onResult(Pair(element, copiedChildrenList))
    }
}

/*
 * Adapts the two-argument result callback to one argument, pairing each block-detail result with
 * the super-serie from the menu selection captured at construction. SuperSerieActionLambda passes
 * it when adding an exercise.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.utils.ElementsToSheetModalOptions

class SuperSerieResultLambda2(
    private val onResult: Function2<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?, Unit>,
    private val selection: ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu,
) : Function1<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, Unit> {
    override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) {
        onResult(result, selection.superSerie)
    }
}

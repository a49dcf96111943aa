/*
 * Builds the input for cloning one exercise and passes it to the callback synchronously. The
 * chosen exercise is converted to a block detail. Every other exercise in the workout is flattened
 * into a list and converted as well.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class PrepareCloneLoadJob(private val viewModel: CreateNewWorkoutViewModel, private val exerciseItem: WorkoutExerciseItem, private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit) {
    operator fun invoke() {
        val exerciseToClone = exerciseItem.toWorkoutBlockDetail()
        val allExercisesInWorkout = mutableListOf<WorkoutExerciseItem>()
        // Super-series add their child exercises in order, standalone exercises add themselves,
        // and any other item type is skipped.
        viewModel.workoutItems.forEach { item ->
            if (item is WorkoutSuperSerieItem) {
                item.exercises.forEach { child ->
                    allExercisesInWorkout.add(child)
                }
            }
            if (item is WorkoutExerciseItem) {
                allExercisesInWorkout.add(item)
            }
        }
        val exercisesToSwap = mutableListOf<WorkoutBlockDetail>()
        allExercisesInWorkout.filter {
            // Comparison uses equals, so any other item equal to the chosen one is also left out.
            it != exerciseItem
        }.forEach { exerciseItemToSwap ->
            exercisesToSwap.add(exerciseItemToSwap.toWorkoutBlockDetail())
        }
        onResult.invoke(Pair(exerciseToClone, exercisesToSwap))
    }
}

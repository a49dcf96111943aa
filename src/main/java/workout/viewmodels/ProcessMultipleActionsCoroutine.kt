package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.list2.groupIntoSuperSerie
import workout.list2.removeItems

/**
 * Applies a multi-selection action to the workout items, then rebuilds the workout without
 * cleaning or reordering.
 */
internal suspend fun processMultipleActions(
    viewModel: CreateNewWorkoutViewModel,
    action: ActionsInWorkout,
    messageTemplate: String?
) {
    val items = withContext(Dispatchers.IO) {
        val selectedItems = action.items
        when (action.action) {
            MultipleSelectionActions.GROUP_SERIE -> {
                // Without a name template grouping is skipped and the list is kept unchanged.
                if (messageTemplate != null) {
                    // The new group number is one past the existing super-series count, e.g. two
                    // groups give "3" to the template.
                    val numberOfGroups = viewModel.workoutItems.count {
                        it is WorkoutSuperSerieItem
                    } + 1
                    val name = messageTemplate.format(numberOfGroups)
                    // Only plain exercises can be grouped; other selected items are dropped.
                    val data = selectedItems.filterIsInstance<WorkoutExerciseItem>().filter {
                        it.type == WorkoutItemType.EXERCISE
                    }
                    groupIntoSuperSerie(
                        name = name,
                        selectedItems = data,
                        items = viewModel.workoutItems
                    )
                } else {
                    viewModel.workoutItems
                }
            }

            MultipleSelectionActions.DELETE -> {
                removeItems(selectedItems, viewModel.workoutItems)
            }

            else -> {
                viewModel.workoutItems
            }
        }
    }
    // The result is assigned only after the IO block returns, so workoutItems is replaced in a
    // single step.
    viewModel.workoutItems = items
    viewModel.processWorkout(cleanItems = false, organize = false)
}

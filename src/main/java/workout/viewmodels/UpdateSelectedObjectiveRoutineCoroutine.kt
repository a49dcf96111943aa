/*
 * Toggles one objective-routine id in the filter selection, replacing filterConfig with copies
 * rather than mutating its lists, then publishes new UI and tag state. Any non-empty objective
 * selection forces ROUTINES into the workout types.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

fun FilterByViewModel.updateSelectedObjectiveRoutineCoroutine(
    isSelected: Boolean,
    idObjectiveRoutine: Int
) {
    if (isSelected) {
        filterConfig = filterConfig.copy(
            filterSelected = filterConfig.filterSelected.copy(
                objectiveRoutineSelected = mutableListOf<Int>().also {
                    // Selecting appends without a presence check, so selecting 3 when the list is
                    // [3] gives [3, 3].
                    it.addAll(filterConfig.filterSelected.objectiveRoutineSelected)
                    it.add(idObjectiveRoutine)
                }
            )
        )
    } else {
        filterConfig = filterConfig.copy(
            filterSelected = filterConfig.filterSelected.copy(
                objectiveRoutineSelected = mutableListOf<Int>().also {
                    // Deselecting drops every occurrence of the id, e.g. [3, 5, 3] without 3
                    // becomes [5].
                    it.addAll(filterConfig.filterSelected.objectiveRoutineSelected.filter { id ->
                        id != idObjectiveRoutine
                    })
                }
            )
        )
    }
    /*
    * the user selected a objective routine and the workout type is not routine,
    * auto-select the workout type routine
    */
    if (filterConfig.filterSelected.objectiveRoutineSelected.isNotEmpty()) {
        // ROUTINES is only ever added here; emptying the objective list does not remove it again.
        val containsRoutine =
            filterConfig.filterSelected.workoutType.any { it == WorkoutType.ROUTINES }
        if (!containsRoutine) {
            filterConfig = filterConfig.copy(
                filterSelected = filterConfig.filterSelected.copy(
                    workoutType = (filterConfig.filterSelected.workoutType + WorkoutType.ROUTINES).toList()
                )
            )
        }
    }
    // A new FilterByUiState is built from the updated filterConfig, with false as its first
    // argument and hasChanges read at this moment.
    uiState.value = FilterByViewModel.FilterByUiState(
        false,
        filterOptions,
        filterConfig,
        hasChanges.get()
    )
    tagsState.value = FilterByViewModel.SelectedTagsEvent(
        selectedTags = selectedTags
    )
}

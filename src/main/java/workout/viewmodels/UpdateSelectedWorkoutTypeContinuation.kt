/*
 * Toggles one workout type in the filter selection and publishes the result. Selecting appends the
 * type to the current list, while deselecting removes it by id and may clear a dependent
 * selection. Each call builds a fresh FilterConfigData. The UI state and the selected-tags event
 * are then re-emitted from the updated fields.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

internal suspend fun FilterByViewModel.updateSelectedWorkoutType(
    isSelected: Boolean,
    workoutType: WorkoutType
) {

    // filterConfig is reassigned before the UI state below reads it, so the emitted state reflects
    // this toggle.
    filterConfig = if (!isSelected) {
        // Removal matches by id, so every copy of the deselected type is dropped; for example [A,
        // B, A] minus A gives [B].
        val workoutTypeSelected = filterConfig.filterSelected.workoutType.filter {
            it.id != workoutType.id
        }
        // Deselecting CLASSIC also clears all selected tags; deselecting TRAINYMBOT clears the
        // selected objective routines instead; any other type only leaves the selection.
        when (workoutType) {
            WorkoutType.CLASSIC -> {
                val workoutSelectedNewList = mutableListOf<WorkoutType>()
                workoutSelectedNewList.addAll(workoutTypeSelected)
                // Clearing the shared tag map keeps the tags event sent at the end in line with
                // the emptied tagsSelected.
                selectedTags.clear()
                FilterConfigData(
                    objectiveRoutine = filterConfig.objectiveRoutine,
                    filterSelected = FiltersSelected(
                        workoutType = workoutSelectedNewList,
                        tagsSelected = listOf(),
                        objectiveRoutineSelected = filterConfig.filterSelected.objectiveRoutineSelected
                    )
                )
            }

            WorkoutType.TRAINYMBOT -> {
                val workoutSelectedNewList = mutableListOf<WorkoutType>()
                workoutSelectedNewList.addAll(workoutTypeSelected)
                FilterConfigData(
                    objectiveRoutine = filterConfig.objectiveRoutine,
                    filterSelected = FiltersSelected(
                        workoutType = workoutSelectedNewList,
                        tagsSelected = filterConfig.filterSelected.tagsSelected,
                        objectiveRoutineSelected = listOf()
                    )
                )
            }

            else -> {
                val workoutSelectedNewList = mutableListOf<WorkoutType>()
                workoutSelectedNewList.addAll(workoutTypeSelected)
                FilterConfigData(
                    objectiveRoutine = filterConfig.objectiveRoutine,
                    filterSelected = FiltersSelected(
                        workoutType = workoutSelectedNewList,
                        tagsSelected = filterConfig.filterSelected.tagsSelected,
                        objectiveRoutineSelected = filterConfig.filterSelected.objectiveRoutineSelected
                    )
                )
            }
        }
    } else {
        val objectiveRoutine = filterConfig.objectiveRoutine
        val workoutSelectedNewList = mutableListOf<WorkoutType>()
        workoutSelectedNewList.addAll(filterConfig.filterSelected.workoutType)
        // No duplicate check is made, so selecting a type that is already present adds a second
        // copy.
        workoutSelectedNewList.add(workoutType)
        FilterConfigData(
            objectiveRoutine = objectiveRoutine,
            filterSelected = FiltersSelected(
                workoutType = workoutSelectedNewList,
                tagsSelected = filterConfig.filterSelected.tagsSelected,
                objectiveRoutineSelected = filterConfig.filterSelected.objectiveRoutineSelected
            )
        )
    }

    // Loading is forced to false, and tagList and the current init flag pass through unchanged.
    uiState.value = FilterByViewModel.FilterByUiState(
        loading = false,
        tagList = tagList,
        filterConfig = filterConfig,
        isInitWithFilter = isInitWithFilter.get()
    )

    // Emits selectedTags as it stands after this call, which the CLASSIC branch may have just
    // cleared.
    tagsState.value = FilterByViewModel.SelectedTagsEvent(
        tags = selectedTags
    )
}

/*
 * Immutable screen state for an assigned workout program. Every flag defaults to false and the
 * program defaults to null.
 */
package app.workout.program2

import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram

data class AssignedWorkoutProgramUiState(
    val currentData: WorkoutProgram? = null,
    val loading: Boolean = false,
    val finalizeProgram: Boolean = false,
    val showError: Boolean = false,
    val showValidateAllEvents: Boolean = false
)

/*
 * Immutable snapshot of loading, error, deletion and assignment flags plus an optional program;
 * the defaults describe an idle screen with no program.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram

class AssignedProgramState(
    val isLoading: Boolean = false,
    val program: WorkoutProgram? = null,
    val successAssignedProgram: Pair<Boolean, String> = Pair(false, ""),
    val hasPreviousTraining: Boolean = false,
    val isError: Boolean = false,
    val isDeleted: Boolean = false
)

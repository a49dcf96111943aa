package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram

/**
 * successAssignedProgram pairs a success flag with a text; both start as false and empty.
 */
class AssignedProgramState(
    val isLoading: Boolean = false,
    val program: WorkoutProgram? = null,
    val successAssignedProgram: Pair<Boolean, String> = Pair(false, ""),
    val isSaved: Boolean = false,
    val isSending: Boolean = false,
    val isCompleted: Boolean = false
)

/*
 * Reassigns a workout to the user and publishes progress as a StateFlow of ReassignWorkoutState.
 * selfAssignedWorkout first consults the previous-training checker and only continues into
 * confirmReassignWorkout when no stopping status comes back. confirmReassignWorkout can also be
 * called on its own. It runs the repository call off the main thread and maps the result to
 * success or error. Every step replaces the whole state with a fresh object, so no earlier flag
 * carries over, and resetState restores the default.
 */
package app.workout.previoustraining

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.workout2.ProgramAccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutV2Repository

class ReassignWorkoutViewModel(
    private val hasPreviousTrainingController: PreviousTrainingChecker,
    private val workoutRepository: WorkoutV2Repository,
) : ViewModel() {

    /**
     * Only this class writes the state; collectors get the read-only view below.
     */
    private val mutableState: MutableStateFlow<ReassignWorkoutState> =
        MutableStateFlow(ReassignWorkoutState())
    val state: StateFlow<ReassignWorkoutState> = mutableState.asStateFlow()

    fun selfAssignedWorkout(workoutId: String) {
        viewModelScope.launch {
            mutableState.value = ReassignWorkoutState(loading = true)
            // An error or previous training stops here, any other status reassigns directly
            when (hasPreviousTrainingController.hasPreviousTraining()) {
                ProgramAccessState.ERROR_REQUEST -> mutableState.value = ReassignWorkoutState(errorReassign = true)
                ProgramAccessState.PREVIOUS_TRAINING -> mutableState.value = ReassignWorkoutState(otherTrainingAssigned = true)
                else -> confirmReassignWorkout(workoutId)
            }
        }
    }

    fun confirmReassignWorkout(workoutId: String) {
        // Set before launching, so loading appears at once even when the UI calls this directly.
        mutableState.value = ReassignWorkoutState(loading = true)
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the state update resumes on the
            // viewModelScope dispatcher.
            val result = withContext(Dispatchers.IO) {
                workoutRepository.selfAssignedWorkout(workoutId)
            }
            when (result) {
                is Result.Success -> {
                    val resolved = result.data.value
                    // Success carries true plus the returned value; every non-Success result
                    // becomes errorReassign.
                    mutableState.value = ReassignWorkoutState(successAssignWorkout = Pair(true, resolved))
                }

                else -> {
                    mutableState.value = ReassignWorkoutState(errorReassign = true)
                }
            }
        }
    }

    fun resetState() {
        mutableState.value = ReassignWorkoutState()
    }
}

/*
 * Drives the screen that self-assigns a workout template: a brief loading flash on creation, then
 * a suspend request that publishes either success with the new workout id or an error flag. Every
 * update replaces the whole state object, so any flag not passed falls back to its default.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.home.WorkoutResumeRepository
import workout.repository.WorkoutV2Repository

class SelfAssignedDetailExerciseViewModel(
    val settings: SettingsRepository,
    private val workoutTemplateId: String,
    internal val workoutResumeRepository: WorkoutResumeRepository,
    private val workoutRepository: WorkoutV2Repository
) : ViewModel() {
    /**
     * Kept outside the UI state so closeDialog can republish it after other states have cleared
     * the id.
     */
    private var assignedWorkoutId: String? = null
    internal val mutableUiState = MutableStateFlow(DetailExercisedWorkoutTemplateUiState())
    val uiState = mutableUiState.asStateFlow()
    init {
        viewModelScope.launch {
            mutableUiState.value = DetailExercisedWorkoutTemplateUiState(loading = true)
            // The loading flag is held for 500 ms and then cleared; no request is made here.
            delay(500)
            mutableUiState.value = DetailExercisedWorkoutTemplateUiState(loading = false)
        }
    }

    fun closeDialog() {
        viewModelScope.launch {
            // Resets every flag, including success and error, while keeping the assigned id if one
            // was received.
            mutableUiState.value = DetailExercisedWorkoutTemplateUiState(idAssignedWorkout = assignedWorkoutId)
        }
    }

    /**
     * Assigns the template this exercise belongs to; any non-success result ends in the error
     * state.
     */
    suspend fun requestAssignedWorkout() {
        // The repository call runs on Dispatchers.IO, and this function resumes in the caller's
        // context with its result.
        mutableUiState.value = DetailExercisedWorkoutTemplateUiState(loading = true)
        val response = withContext(Dispatchers.IO) {
            workoutRepository.selfAssignedWorkout(workoutTemplateId)
        }
        if (response is Result.Success) {
            assignedWorkoutId = response.data.value
            mutableUiState.value = DetailExercisedWorkoutTemplateUiState(
                idAssignedWorkout = assignedWorkoutId,
                successAssignedWorkout = true
            )
        } else {
            mutableUiState.value = DetailExercisedWorkoutTemplateUiState(errorRequest = true)
        }
    }

    data class DetailExercisedWorkoutTemplateUiState(
        val loading: Boolean = false,
        val idAssignedWorkout: String? = null,
        val successAssignedWorkout: Boolean = false,
        val hasAPreviousWorkout: Boolean = false,
        val errorRequest: Boolean = false
    )
}

/*
 * Drives the preview screen for a workout template. The template is loaded when the object is
 * created, and the screen can then favorite it, assign it to the member, or delete one of the
 * member's workouts. Every state change goes through updateUiState, which rebuilds the whole
 * uiState from its arguments plus the stored workoutData and isFavorite, so any flag that is not
 * passed goes back to false. Deletion results are sent through events instead, and closeDialog
 * clears them. Repository calls run on Dispatchers.IO inside viewModelScope.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import app.workout.previoustraining.PreviousTrainingChecker
import app.workout2.ProgramAccessState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutV2Repository

class PreviewSelfAssignedWorkoutViewModel(
    val settings: SettingsRepository,
    isFavorite: Boolean,
    internal val workoutTemplateId: String,
    private val hasPreviousTrainingController: PreviousTrainingChecker,
    internal val workoutRepository: WorkoutV2Repository
) :
    ViewModel() {

    private val _uiState: MutableStateFlow<PreviewSelfAssignedWorkoutUiState> =
        MutableStateFlow(PreviewSelfAssignedWorkoutUiState())
    val uiState: StateFlow<PreviewSelfAssignedWorkoutUiState> = _uiState.asStateFlow()

    private val _events: MutableStateFlow<PreviewSelfAssignedWorkoutEventUI> =
        MutableStateFlow(PreviewSelfAssignedWorkoutEventUI())
    val events: StateFlow<PreviewSelfAssignedWorkoutEventUI> = _events.asStateFlow()

    /**
     * This is kept after a successful assignment so that resetPreviewState and closeDialog can
     * clear other flags while still showing the id.
     */
    private var idAssignedWorkout: String? = null
    /**
     * The constructor value applies only until loadWorkoutData replaces it with the flag from the
     * loaded template.
     */
    var isFavorite: Boolean = isFavorite
        private set

    private var workoutData: WorkoutUiData? = null

    init {
        viewModelScope.launch {
            loadWorkoutData()
        }
    }

    /**
     * The parameter hides the field and defaults to null. A call without it, such as setFavorite
     * after an assignment, therefore removes the id from the state.
     */
    internal fun updateUiState(
        loading: Boolean = false,
        hasAPreviousWorkout: Boolean = false,
        errorRequestAssignWorkout: Boolean = false,
        errorRequestWorkoutData: Boolean = false,
        successAssignedWorkout: Boolean = false,
        idAssignedWorkout: String? = null
    ) {
        _uiState.value = PreviewSelfAssignedWorkoutUiState(
            loading,
            workoutData,
            isFavorite,
            idAssignedWorkout,
            successAssignedWorkout,
            hasAPreviousWorkout,
            errorRequestAssignWorkout,
            errorRequestWorkoutData
        )
    }


    /**
     * Reloads the workout after an error, showing the loading state again.
     */
    fun initUiData() {
        viewModelScope.launch { loadWorkoutData() }
    }

    /**
     * Clears the one-shot flags (like the load error) once the screen has shown them.
     */
    fun resetPreviewState() {
        updateUiState(idAssignedWorkout = idAssignedWorkout)
    }

    /**
     * The flag is flipped at once; a failed request flips it back.
     */
    fun setFavorite(markAsFavorite: Boolean) {
        isFavorite = markAsFavorite
        updateUiState()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                workoutRepository.setFavoriteWorkout(workoutTemplateId, markAsFavorite)
            }
            if (result is Result.Failure) {
                // The revert negates the current value and does not restore an earlier stored one.
                // The updateUiState call with defaults also clears loading and all the flags.
                isFavorite = !isFavorite
                updateUiState()
            }
        }
    }

    /**
     * Assigns the template when the member trains nothing yet; with a training already active it
     * raises the warning first, and requestAssignedWorkout assigns once the member confirms.
     */
    fun selfAssignWorkout() {
        viewModelScope.launch {
            updateUiState(loading = true)
            // Any state other than FREE or PREVIOUS_TRAINING is shown as an assignment error.
            when (withContext(Dispatchers.IO) { hasPreviousTrainingController.hasPreviousTraining() }) {
                ProgramAccessState.FREE -> assignWorkout()
                // Because loading defaults to false, this call ends the spinner while the warning
                // shows. The member's confirmation then calls requestAssignedWorkout.
                ProgramAccessState.PREVIOUS_TRAINING -> updateUiState(hasAPreviousWorkout = true)
                else -> updateUiState(errorRequestAssignWorkout = true)
            }
        }
    }

    fun requestAssignedWorkout() {
        // This path skips the previous-training check and assigns straight away.
        viewModelScope.launch { assignWorkout() }
    }

    private suspend fun assignWorkout() {
        updateUiState(loading = true)
        val result = withContext(Dispatchers.IO) {
            workoutRepository.selfAssignedWorkout(workoutTemplateId)
        }
        if (result is Result.Success) {
            // The id is stored on the object as well as in the state, so it survives later state
            // resets.
            idAssignedWorkout = result.data.value
            updateUiState(successAssignedWorkout = true, idAssignedWorkout = idAssignedWorkout)
        } else {
            updateUiState(errorRequestAssignWorkout = true)
        }
    }

    /**
     * This runs from init and again from initUiData. On failure, workoutData keeps whatever was
     * loaded before, so the error state can still carry earlier data.
     */
    private suspend fun loadWorkoutData() {
        updateUiState(loading = true)
        val workoutDataResult = withContext(Dispatchers.IO) {
            workoutRepository.getWorkoutTemplateInfo(workoutTemplateId)
        }
        if (workoutDataResult is Result.Success) {
            workoutData = workoutDataResult.data
            isFavorite = workoutDataResult.data.isFavorite
            updateUiState()
        } else {
            updateUiState(
                errorRequestWorkoutData = true
            )
        }
    }

    fun closeDialog() {
        viewModelScope.launch {
            updateUiState(idAssignedWorkout = idAssignedWorkout)
            // Putting back the all-false event stops the same delete result from being handled
            // twice.
            _events.value = PreviewSelfAssignedWorkoutEventUI()
        }
    }

    fun deleteMyWorkout(workoutId: String) {
        viewModelScope.launch {
            updateUiState(
                loading = true
            )
            val resultWorkout = withContext(Dispatchers.IO) {
                workoutRepository.deleteMyWorkout(workoutId)
            }
            // The delete outcome is sent as an event and not written into uiState.
            if (resultWorkout is Result.Success) {
                _events.value = PreviewSelfAssignedWorkoutEventUI(
                    deleteMyWorkoutSuccess = true
                )
            } else {
                _events.value = PreviewSelfAssignedWorkoutEventUI(
                    deleteResponseError = true
                )
            }
        }
    }

    /**
     * Each Boolean acts as a separate screen flag. updateUiState sets only the ones passed to it.
     */
    data class PreviewSelfAssignedWorkoutUiState(
        val loading: Boolean = false,
        val data: WorkoutUiData? = null,
        val isFavorite: Boolean = false,
        val idAssignedWorkout: String? = null,
        val successAssignedWorkout: Boolean = false,
        val hasAPreviousWorkout: Boolean = false,
        val errorRequestAssignWorkout: Boolean = false,
        val errorRequestWorkoutData: Boolean = false
    )

    data class PreviewSelfAssignedWorkoutEventUI(
        val deleteMyWorkoutSuccess: Boolean = false,
        val deleteResponseError: Boolean = false
    )
}

/*
 * Holds one workout exercise for an editable detail screen and reports the outcome of logging into
 * a machine by QR code. Screen data travels through exerciseUiState and dialog flags through
 * eventState, and every change replaces the whole state object rather than editing one field.
 * currentExercise starts as the constructor's item; updateExerciseState changes it in place, and
 * refreshWorkoutData publishes it again. sendQrMachineRequest is a suspend function, so callers
 * must run it inside a coroutine.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.WorkoutPreferences
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import machines.repository.MachinesRepository
import workout.list2.ExerciseSettings

class DetailExerciseEditableViewModel(
    private val settings: SettingsRepository,
    private val exerciseItem: WorkoutExerciseItem,
    internal val typeWorkoutMobile: WorkoutMobileOrigin,
    private val manager: ExerciseSettings,
    internal val machinesRepository: MachinesRepository,
    private val workoutPreferences: WorkoutPreferences
) : ViewModel() {
    val exerciseUiState = MutableStateFlow(DetailExercisedWorkoutTemplateUiState())
    val exerciseUiStateFlow: StateFlow<DetailExercisedWorkoutTemplateUiState> = exerciseUiState.asStateFlow()
    internal val eventState = MutableStateFlow(StateWorkoutIntegrationEvent())
    val eventStateFlow: StateFlow<StateWorkoutIntegrationEvent> = eventState.asStateFlow()
    /**
     * Starts as the very object passed in as exerciseItem, so the in-place edits in
     * updateExerciseState also change that item.
     */
    var currentExercise: WorkoutExerciseItem = exerciseItem

    init {
        viewModelScope.launch {
            refreshWorkoutData()
        }
    }

    /**
     * Rebuilds the state from currentExercise, keeping only isSyncEnabled from the old state;
     * loading goes back to false.
     */
    fun refreshWorkoutData() {
        viewModelScope.launch {
            exerciseUiState.value = DetailExercisedWorkoutTemplateUiState(
                exercise = currentExercise,
                isSyncEnabled = exerciseUiState.value.isSyncEnabled
            )
        }
    }

    /**
     * A fresh default event clears every dialog flag at once.
     */
    fun closeDialogs() {
        viewModelScope.launch {
            eventState.value = StateWorkoutIntegrationEvent()
        }
    }

    /**
     * A null request sets only showReadQRError and never reaches the repository. Otherwise the
     * login runs on the IO dispatcher; Result.Success sets showReadQRSuccess and any other result
     * sets responseError. Each branch replaces the whole event, so earlier flags are dropped.
     */
    suspend fun sendQrMachineRequest(qrMachineRequest: QRMachineRequest?) {
        if (qrMachineRequest == null) {
            eventState.value = StateWorkoutIntegrationEvent(showReadQRError = true)
            return
        }
        val loginMachineResult = withContext(Dispatchers.IO) {
            sendQrMachine(qrMachineRequest)
        }
        if (loginMachineResult is Result.Success) {
            eventState.value = StateWorkoutIntegrationEvent(showReadQRSuccess = true)
        } else {
            eventState.value = StateWorkoutIntegrationEvent(responseError = true)
        }
    }

    // The machine login of the repository (as loginMachineResult does).
    private suspend fun sendQrMachine(qrMachineRequest: QRMachineRequest): Result<Any> =
        machinesRepository.loginMachine(qrMachineRequest)

    fun updateExerciseState(
        newState: StateExercise,
        cancellationReason: CancellationReasonWorkout?,
        onDependencyPerformed: () -> Unit
    ) {
        viewModelScope.launch {
            currentExercise = withContext(Dispatchers.IO) {
                // apply edits the object and returns that same object, so the assignment keeps the
                // reference unchanged; the IO context only moves the edit off the main thread.
                currentExercise.apply {
                    this.state = newState
                    cancellationReasonExercise = cancellationReason
                }
            }

            // Unlike refreshWorkoutData, this does not carry isSyncEnabled over, so it falls back
            // to false.
            exerciseUiState.value = DetailExercisedWorkoutTemplateUiState(exercise = currentExercise)
            // Runs only after the new state is published.
            onDependencyPerformed()
        }
    }

    data class StateWorkoutIntegrationEvent(
        val loading: Boolean = false,
        val showReadQRSuccess: Boolean = false,
        val showReadQRError: Boolean = false,
        val responseError: Boolean = false,
        val showPushNotificationDialog: Boolean = false,
        val showSyncDataSuccess: Boolean = false,
        val showSyncDialog: Boolean = false,
    )

    /**
     * exercise stays null until the launch started in init publishes currentExercise.
     */
    data class DetailExercisedWorkoutTemplateUiState(
        val loading: Boolean = false,
        val exercise: WorkoutExerciseItem? = null,
        val isSyncEnabled: Boolean = false
    )
}

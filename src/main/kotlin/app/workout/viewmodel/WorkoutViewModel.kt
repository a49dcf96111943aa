package app.workout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.workout2.WorkoutEditTarget
import app.workout2.WorkoutSelection
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import workout.list2.editExerciseInSuperSerie
import workout.list2.updateItemsState
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.list2.removeItemsByOrder
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import customapp.CustomAppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import machines.repository.MachinesRepository
import workout.list2.WorkoutListKt
import workout.repository.WorkoutV2Repository

/**
 * Base of the workout player's view models (SeeWorkoutViewModel): holds the workout's items and
 * header, loads them from the backend and publishes them in [validationState]; the subclass
 * decides how a change is kept ([processWorkout]) and what follows an edit (the on* hooks).
 */
abstract class WorkoutViewModel(
    val workoutId: String,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutV2Repository,
    val workoutListHelper: WorkoutListKt,
    val machinesRepository: MachinesRepository,
) : ViewModel() {

    val customAppRepository: CustomAppRepository = settingsRepository.customAppRepository
    var workoutItems: List<WorkoutItem> = listOf()
        private set
    var workoutData = BasicDataWorkout()
    val validationState = MutableStateFlow(StateWorkoutUI())
    val uiState = MutableStateFlow(StateWorkoutIntegrationEvent())

    fun setWorkoutItems(items: List<WorkoutItem>) {
        workoutItems = items
    }

    suspend fun loadWorkoutInfo(): Result<WorkoutUiData> = workoutRepository.getWorkoutInfo(workoutId)

    open fun loadWorkout() {
        viewModelScope.launch {
            validationState.value = StateWorkoutUI(loading = true)
            when (val result = withContext(Dispatchers.IO) { loadWorkoutInfo() }) {
                is Result.Success -> {
                    workoutData = BasicDataWorkout(
                        name = result.data.name,
                        workoutId = workoutId,
                        description = result.data.description,
                        urlImage = result.data.urlImage,
                        isFavorite = result.data.isFavorite
                    )
                    setWorkoutItems(result.data.details)
                    refreshWorkoutCoroutine()
                }
                else -> validationState.value = StateWorkoutUI(responseError = true)
            }
        }
    }

    open fun resetDialogState() {
        uiState.value = StateWorkoutIntegrationEvent()
    }

    /** The workout as the backend's blocks, in the current order, with the header last loaded. */
    fun buildWorkoutDataDto(): WorkoutDataDto = WorkoutDataDto(
        workoutBlockDetails = workoutItems.map { it.toWorkoutBlockDetail() },
        urlImage = workoutData.urlImage,
        name = workoutData.name,
        description = workoutData.description,
        userFavorite = workoutData.isFavorite
    )

    /** Takes the item at [order] (an exercise, super serie or block) out of the workout. */
    fun deleteItem(order: Int) {
        viewModelScope.launch {
            setWorkoutItems(removeItemsByOrder(order, workoutItems))
            processWorkout(false, false)
        }
    }

    /**
     * An exercise that a machine integration added is not deleted at once: the delete alert asks
     * first, for the exercise alone or inside [superSerie].
     */
    fun addExerciseToSuperSerie(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem?) {
        uiState.value = StateWorkoutIntegrationEvent(
            deleteWorkoutIntegrationActions = superSerie?.let { WorkoutEditTarget.ExerciseSuperSerieEditTarget(exercise, it) }
                ?: WorkoutEditTarget.ExerciseEditTarget(exercise),
            showDialogDeleteExerciseIntegration = true
        )
    }

    /** Shows the workout as it stands (the restored session, or the items after a change). */
    fun continueSession() {
        refreshWorkoutCoroutine()
    }

    /** Drops the restored session and loads the workout again from the backend. */
    fun dismissSessionDialog() {
        onWorkoutSaved()
        loadWorkout()
    }

    fun retryLoadWorkout() {
        resetDialogState()
        loadWorkout()
    }

    /** On resume: shows the items again unless a load is still running. */
    fun refreshWorkout() {
        if (!validationState.value.loading) refreshWorkoutCoroutine()
    }

    /** Cancels, for [reason], the exercise, super serie or items that [selection] names. */
    fun cancelExerciseState(selection: WorkoutSelection?, reason: CancellationReasonWorkout) {
        viewModelScope.launch {
            when (selection) {
                is WorkoutSelection.IndexSelection ->
                    updateExerciseStateCoroutine(StateExercise.CANCELED, selection.index, reason)
                is WorkoutSelection.SuperSerieSelection -> {
                    setWorkoutItems(updateItemsState(workoutItems, listOf(selection.superSerie), StateExercise.CANCELED, reason))
                    processWorkout(false, false)
                }
                is WorkoutSelection.ExerciseSuperSerieSelection -> {
                    val exercise = selection.exercise.copy(state = StateExercise.CANCELED, cancellationReasonExercise = reason)
                    setWorkoutItems(editExerciseInSuperSerie(selection.superSerie, exercise, workoutItems))
                    processWorkout(false, false)
                }
                is WorkoutSelection.ItemsSelection -> {
                    setWorkoutItems(updateItemsState(workoutItems, selection.list, StateExercise.CANCELED, reason))
                    processWorkout(false, false)
                }
                null -> Unit
            }
        }
    }

    /**
     * Saves the session's items, then validates the workout with the member's [rating] (null: none);
     * once validated the saved session is dropped and the screen closes.
     */
    fun finishWorkout(rating: Int?) {
        viewModelScope.launch {
            validationState.value = StateWorkoutUI(loading = true)
            val validated = withContext(Dispatchers.IO) {
                updateWorkout() is Result.Success && workoutRepository.setValidateWorkout(workoutId, rating) is Result.Success
            }
            if (validated) {
                onWorkoutSaved()
                validationState.value = StateWorkoutUI(isWorkoutValidate = true)
            } else {
                validationState.value = StateWorkoutUI(
                    basicDataWorkout = workoutData, workoutItems = workoutItems, responseError = true
                )
            }
        }
    }

    /** Closes the integration's dialogs (QR read, delete alerts, synchronisation). */
    fun closeDialogs() {
        uiState.value = StateWorkoutIntegrationEvent()
    }

    /** Keeps the current items (and shows them); [isRestore] and [seriePosition] are the subclass's to read. */
    abstract suspend fun processWorkout(isRestore: Boolean, seriePosition: Boolean)
    abstract fun onExerciseAdded()
    abstract fun onExerciseDeleted()
    abstract fun onWorkoutSaved()
    abstract fun onSuperSerieUpdated()
}

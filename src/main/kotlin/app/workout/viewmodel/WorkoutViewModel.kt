/*
 * Abstract base for the workout player's state. It holds the current item list and header, loads
 * them through WorkoutV2Repository and publishes two StateFlows: validationState for loading,
 * errors and the shown workout, and uiState for the machine integration's dialogs. Most edits
 * follow one path: a workout.list2 helper computes a new list from workoutItems, setWorkoutItems
 * stores it, and the abstract processWorkout(false, false) lets the subclass keep and show it.
 * Backend calls run on Dispatchers.IO inside viewModelScope, so they stop when the view model is
 * cleared.
 */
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
import workout.list2.addBlock
import workout.list2.appendExercise
import workout.list2.renameItemsByOrder
import workout.list2.ungroupSuperSerie
import workout.list2.updateExerciseByOrder
import workout.list2.updateSuperSerie
import app.workout.edit.EditSuperSerieResult
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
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
import workout.viewmodels.ActionsInWorkout
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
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

    /**
     * This is read once, at construction, from settingsRepository.
     */
    val customAppRepository: CustomAppRepository = settingsRepository.customAppRepository
    /**
     * This is the one source of the workout's items, and every edit in this class stores a whole
     * new value through setWorkoutItems.
     */
    var workoutItems: List<WorkoutItem> = listOf()
        private set
    /**
     * This is the header from the last successful load. It starts as BasicDataWorkout()'s defaults
     * and goes back out with the items through buildWorkoutDataDto.
     */
    var workoutData = BasicDataWorkout()
    /**
     * Most writes here build a fresh StateWorkoutUI, so any field not passed, including items and
     * header, goes back to its default, whereas CompactModeAction copies the current value
     * instead.
     */
    val validationState = MutableStateFlow(StateWorkoutUI())
    /**
     * Each write builds a fresh StateWorkoutIntegrationEvent, so most of them pass the current
     * isSyncEnabled along by hand to keep the sync button as it was.
     */
    val uiState = MutableStateFlow(StateWorkoutIntegrationEvent())

    /**
     * Nothing is published here, so callers follow this with processWorkout or a refresh for the
     * screen to change.
     */
    fun setWorkoutItems(items: List<WorkoutItem>) {
        workoutItems = items
    }

    /**
     * This suspends on the repository, and the callers here run it under Dispatchers.IO.
     */
    suspend fun loadWorkoutInfo(): Result<WorkoutUiData> = workoutRepository.getWorkoutInfo(workoutId)

    open fun loadWorkout() {
        viewModelScope.launch {
            // The loading state replaces everything, so earlier items and flags in validationState
            // are gone until the result arrives.
            validationState.value = StateWorkoutUI(loading = true)
            // Any result that is not Success, whatever its kind, ends in a state that holds only
            // responseError.
            when (val result = withContext(Dispatchers.IO) { loadWorkoutInfo() }) {
                is Result.Success -> {
                    workoutData = BasicDataWorkout(
                        name = result.data.name,
                        workoutId = workoutId,
                        description = result.data.description,
                        urlImage = result.data.urlImage,
                        isFavorite = result.data.isFavorite
                    )
                    // The header and then the items are stored before the refresh, so
                    // refreshWorkoutCoroutine works on the freshly loaded list.
                    setWorkoutItems(result.data.details)
                    refreshWorkoutCoroutine()
                }
                else -> validationState.value = StateWorkoutUI(responseError = true)
            }
        }
    }

    open fun resetDialogState() {
        // This returns every integration flag to its default, isSyncEnabled included.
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
        // The removal reads workoutItems inside the launched coroutine, and processWorkout then
        // keeps the result.
        viewModelScope.launch {
            setWorkoutItems(removeItemsByOrder(order, workoutItems))
            processWorkout(false, false)
        }
    }

    /**
     * An exercise that a machine integration added is not deleted at once: the delete alert asks
     * first, for the exercise alone or inside [superSerie].
     */
    fun askDeleteIntegratedExercise(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem?) {
        // A non-null superSerie wraps the exercise in ExerciseSuperSerieEditTarget, and null gives
        // ExerciseEditTarget. deleteExercise later reads this target back from the state handed to
        // it.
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
        // The subclass's onWorkoutSaved hook runs first, and then loadWorkout replaces
        // validationState with a fresh load.
        onWorkoutSaved()
        loadWorkout()
    }

    fun retryLoadWorkout() {
        // uiState goes back to its defaults first, and then loadWorkout sets validationState to
        // loading.
        resetDialogState()
        loadWorkout()
    }

    /**
     * On resume: shows the items again unless a load is still running; the workout is marked as on
     * screen for the machines' pushes, and whether they recorded exercises for it is read (the sync button).
     */
    fun refreshWorkout() {
        // Skipping during a load keeps a resume from drawing the old list over the loading state,
        // and a successful loadWorkout refreshes on its own.
        if (!validationState.value.loading) refreshWorkoutCoroutine()
        // This runs on every resume, whether or not a load is running.
        onExerciseDeleted()
    }

    /** Cancels, for [reason], the exercise, super serie or items that [selection] names. */
    fun cancelExerciseState(selection: WorkoutSelection?, reason: CancellationReasonWorkout) {
        viewModelScope.launch {
            // An IndexSelection is handed to updateExerciseStateCoroutine, the other kinds rewrite
            // the list here and keep it with processWorkout, and a null selection does nothing.
            when (selection) {
                is WorkoutSelection.IndexSelection ->
                    updateExerciseStateCoroutine(StateExercise.CANCELED, selection.index, reason)
                is WorkoutSelection.SuperSerieSelection -> {
                    // The single super serie goes in as a one-element list, so the same
                    // updateItemsState serves it and ItemsSelection.
                    setWorkoutItems(updateItemsState(workoutItems, listOf(selection.superSerie), StateExercise.CANCELED, reason))
                    processWorkout(false, false)
                }
                is WorkoutSelection.ExerciseSuperSerieSelection -> {
                    // The copy carries both the state and the reason before
                    // editExerciseInSuperSerie puts it back into its super serie.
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
    open fun finishWorkout(rating: Int?) {
        viewModelScope.launch {
            // Loading replaces the shown items, and on failure they come back from workoutItems
            // and workoutData along with responseError.
            validationState.value = StateWorkoutUI(loading = true)
            val validated = withContext(Dispatchers.IO) {
                // Because && short-circuits, validation is asked for only after updateWorkout
                // succeeds, and a failure of either step gives false.
                updateWorkout() is Result.Success && workoutRepository.setValidateWorkout(workoutId, rating) is Result.Success
            }
            if (validated) {
                // The hook runs before isWorkoutValidate is published, so it has finished by the
                // time the screen reacts.
                onWorkoutSaved()
                validationState.value = StateWorkoutUI(isWorkoutValidate = true)
            } else {
                validationState.value = StateWorkoutUI(
                    basicDataWorkout = workoutData, workoutItems = workoutItems, responseError = true
                )
            }
        }
    }

    /** Runs [change] on the items in the view model's scope, keeps its result and shows it. */
    private fun editItems(change: () -> List<WorkoutItem>) {
        // change() runs inside the coroutine and must return the whole new list, which then takes
        // the same path as the hand-written edits: store it, then processWorkout(false, false).
        viewModelScope.launch {
            setWorkoutItems(change())
            processWorkout(false, false)
        }
    }

    /** Appends a block named [name] at the end of the workout. */
    fun createBlock(name: String) = editItems { addBlock(name, workoutItems) }

    /** Renames the block (or item) at order [index]. */
    fun renameBlock(name: String, index: Int) = editItems { renameItemsByOrder(index, workoutItems, name) }

    /** The super serie at order [position] takes the dialog's name, laps and rest. */
    fun editSuperSerie(result: EditSuperSerieResult, position: Int) = editItems {
        // A null dialog title is passed on as an empty string.
        updateSuperSerie(position, result.title ?: "", result.laps, result.rest, workoutItems)
    }

    /** Gives every exercise of [superSerie] the state [newStateExercise]. */
    fun updateAllExerciseStateInSuperSerie(superSerie: WorkoutSuperSerieItem, newStateExercise: StateExercise, reasonCancellation: CancellationReasonWorkout?) =
        editItems { updateItemsState(workoutItems, listOf(superSerie), newStateExercise, reasonCancellation) }

    /** One exercise of [superSerie] takes [state] (and the cancellation [reason]). */
    fun updateExerciseStateInSuperserie(
        superSerie: WorkoutSuperSerieItem,
        exercise: WorkoutExerciseItem,
        state: StateExercise,
        reason: CancellationReasonWorkout?
    ) = editItems {
        // copy sets the new state and reason together, and a null reason sets
        // cancellationReasonExercise to null.
        editExerciseInSuperSerie(superSerie, exercise.copy(state = state, cancellationReasonExercise = reason), workoutItems)
    }

    /** Ungroups the super serie at [order] back into single exercises. */
    suspend fun undoItem(order: Int) {
        // Unlike the launch-based edits, this suspends, so the caller's coroutine waits until
        // processWorkout has finished.
        setWorkoutItems(ungroupSuperSerie(order, workoutItems))
        processWorkout(false, false)
    }

    /** True when [superSerie] holds an exercise that a machine integration added (its delete asks first). */
    fun superSerieHasIntegrated(superSerie: WorkoutSuperSerieItem): Boolean =
        superSerie.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }

    /** The backend takes [exercise] out of [superSerie] first; the list changes only once it has. */
    fun deleteExerciseFromSuperSerie(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem) {
        // Without an idWorkoutDetail there is nothing to send the backend, so the call returns and
        // the list stays as it is.
        val idWorkoutDetail = exercise.idWorkoutDetail ?: return
        viewModelScope.launch {
            // A non-Success result leaves workoutItems unchanged and sets nothing in uiState.
            if (withContext(Dispatchers.IO) { workoutRepository.deleteExerciseToSuperSerie(idWorkoutDetail) } is Result.Success) {
                // The fully qualified name calls the workout.list2 helper rather than this method,
                // which has the same name.
                setWorkoutItems(workout.list2.deleteExerciseFromSuperSerie(superSerie, exercise, workoutItems))
                processWorkout(false, false)
            }
        }
    }

    /** Hands [onSelected] the exercise to clone loads from and the other exercises of its super serie. */
    fun selectExerciseForCloning(
        exercise: WorkoutExerciseItem,
        superSerie: WorkoutSuperSerieItem,
        onSelected: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit
    ) {
        // filterNot compares by equality, so every exercise equal to the picked one is left out of
        // the others, not just that one instance.
        onSelected(
            Pair(
                exercise.toWorkoutBlockDetail(),
                superSerie.exercises.filterNot { it == exercise }.map { it.toWorkoutBlockDetail() }
            )
        )
    }

    /**
     * Adds the exercises that the gym's machines recorded; with [overwrite] each takes the place of
     * the workout's own copy of its exercise (alone or in a super serie) instead of being added again.
     */
    fun addExercises(exercises: List<WorkoutExerciseItem>, overwrite: Boolean) {
        viewModelScope.launch {
            // Each exercise is applied to the list left by the previous one, so integrationTarget
            // always searches the latest items.
            exercises.forEach { exercise ->
                val target = if (overwrite) integrationTarget(exercise) else null
                setWorkoutItems(processIntegrationMachineItemCoroutine(target, exercise))
            }
            // The success flag is set before processWorkout, even when exercises is empty.
            uiState.value = StateWorkoutIntegrationEvent(showSyncDataSuccess = true, isSyncEnabled = uiState.value.isSyncEnabled)
            processWorkout(false, false)
        }
    }

    /** The item whose copy of [exercise] a machine's one replaces: the workout's own (not integrated) first. */
    private fun integrationTarget(exercise: WorkoutExerciseItem): WorkoutItem? {
        // With manual set to true it matches only a non-integrated exercise with the same
        // idExercise, and with false it matches any exercise with that idExercise.
        fun WorkoutExerciseItem.same(manual: Boolean) =
            idExercise == exercise.idExercise && (!manual || idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION)
        // There are two passes. The first looks for a hand-entered copy, alone or inside a super
        // serie, and in the latter case returns the super serie. Only when that finds nothing does
        // the second take any standalone exercise with the same idExercise. Example: [A
        // integrated, B a super serie holding A hand-entered] gives B.
        return workoutItems.firstOrNull {
            (it is WorkoutExerciseItem && it.same(true)) || (it is WorkoutSuperSerieItem && it.exercises.any { e -> e.same(true) })
        } ?: workoutItems.firstOrNull { it is WorkoutExerciseItem && it.same(false) }
    }

    /**
     * The sync button: brings in the exercises that the gym's machines recorded for the workout of
     * [origin]; when some of them are in the workout already the member is asked first whether
     * they overwrite them (the overwrite dialog, then [addExercises]).
     */
    fun searchWorkoutIntegration(origin: WorkoutMobileOrigin) {
        viewModelScope.launch {
            // This is read once and written into every state this call sets, so the dialogs never
            // change the sync button.
            val syncEnabled = uiState.value.isSyncEnabled
            uiState.value = StateWorkoutIntegrationEvent(showSyncDialog = true, isSyncEnabled = syncEnabled)
            val result = withContext(Dispatchers.IO) { machinesRepository.searchWorkoutIntegration(origin, null) }
            // Any non-Success result shows the error and stops, and the sync dialog flag is
            // dropped with it.
            if (result !is Result.Success) {
                uiState.value = StateWorkoutIntegrationEvent(responseError = true, isSyncEnabled = syncEnabled)
                return@launch
            }
            // Matching uses idExercise only, integrated copies included: one found exercise
            // already in the list, alone or in a super serie, is enough to ask before overwriting.
            val inWorkout = result.data.any { found ->
                workoutItems.any {
                    (it is WorkoutExerciseItem && it.idExercise == found.idExercise) ||
                        (it is WorkoutSuperSerieItem && it.exercises.any { e -> e.idExercise == found.idExercise })
                }
            }
            if (inWorkout) {
                uiState.value = StateWorkoutIntegrationEvent(showDialogOverwrite = true, listToOverwrite = result.data, isSyncEnabled = syncEnabled)
            } else {
                // With no overlap nothing is overwritten. addExercises launches its own coroutine,
                // so this one ends first.
                addExercises(result.data, false)
            }
        }
    }

    /** After the delete alert: takes out the exercise (or the picked items) that the alert names. */
    suspend fun deleteExercise(state: StateWorkoutIntegrationEvent) {
        // The dialogs close first, so the alert goes away even when the target is of another kind
        // and nothing is deleted.
        closeDialogs()
        when (val target = state.deleteWorkoutIntegrationActions) {
            is WorkoutEditTarget.ExerciseEditTarget -> setWorkoutItems(removeItemsByOrder(target.exercise.order, workoutItems))
            is WorkoutEditTarget.ExerciseSuperSerieEditTarget -> setWorkoutItems(
                target.superSerie?.let { workout.list2.deleteExerciseFromSuperSerie(it, target.exercise, workoutItems) }
                    ?: removeItemsByOrder(target.exercise.order, workoutItems)
            )
            is WorkoutEditTarget.ItemsEditTarget -> setWorkoutItems(workout.list2.removeItems(target.elements, workoutItems))
            else -> return
        }
        // Only the three handled target kinds reach this point, because the else branch returns
        // before anything is kept.
        processWorkout(false, false)
    }

    /** After the delete alert: takes out the super serie that the alert names. */
    suspend fun deleteSuperSerie(state: StateWorkoutIntegrationEvent) {
        closeDialogs()
        // Any other target kind, or none, ends the call after the dialogs have closed.
        val target = state.deleteWorkoutIntegrationActions as? WorkoutEditTarget.SuperSerieEditTarget ?: return
        setWorkoutItems(removeItemsByOrder(target.superserie.order, workoutItems))
        processWorkout(false, false)
    }

    /** Keeps the session's items as they stand, then runs [onFinished] (the rating dialog). */
    fun finishSession(onFinished: () -> Unit) {
        viewModelScope.launch {
            // processWorkout is awaited, so onFinished never runs before the items are kept.
            processWorkout(false, false)
            onFinished()
        }
    }

    /** True when one of [items] (or an exercise of a super serie among them) came from a machine integration. */
    fun hasIntegratedExercises(items: List<WorkoutItem>): Boolean = items.any { item ->
        when (item) {
            is WorkoutExerciseItem -> item.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION
            is WorkoutSuperSerieItem -> superSerieHasIntegrated(item)
            else -> false
        }
    }

    /** Runs a multi-item action (group into a super serie named after [message], validate, cancel, delete). */
    internal fun dispatchExerciseAction(
        action: ActionsInWorkout,
        message: String? = null,
        reasonCancellation: CancellationReasonWorkout? = null
    ) {
        // message and reasonCancellation default to null for actions that need neither.
        viewModelScope.launch { processMultipleActions(reasonCancellation, action, message) }
    }

    /** The exercise bank's picks, appended to the workout. */
    fun addExerciseBankItems(exercises: List<ExerciseBankItem>) {
        viewModelScope.launch { addExerciseCoroutine(exercises) }
    }

    /** The exercise bank's pick takes [exercise]'s place. */
    fun replaceExercise(exercise: WorkoutExerciseItem, newExercise: ExerciseBankItem) {
        viewModelScope.launch { replaceExerciseCoroutine(exercise, newExercise) }
    }

    /** The exercise bank's picks, added to [superSerie]. */
    fun addExercisesToSuperSerie(superSerie: WorkoutSuperSerieItem, exercises: List<ExerciseBankItem>) {
        viewModelScope.launch { addExercisesToSuperSerieCoroutine(superSerie, exercises) }
    }

    /** The exercise bank's pick takes [exercise]'s place inside [superSerie]. */
    fun replaceExerciseInSuperSerie(exercise: WorkoutExerciseItem, newExercise: ExerciseBankItem, superSerie: WorkoutSuperSerieItem) =
        editItems { workout.list2.replaceExerciseInSuperSerie(superSerie, exercise, newExercise, workoutItems) }

    /** A gym machine's QR (its login request as JSON) was read. */
    fun onReadQr(contents: String) {
        viewModelScope.launch { onReadQrCoroutine(contents) }
    }

    /** Logs the member in to the machine of [request]; an unreadable QR (null) is a failed read. */
    suspend fun loginMachine(request: QRMachineRequest?) {
        // Because && short-circuits, a null request skips the network and counts as a failed
        // login.
        val logged = request != null &&
            withContext(Dispatchers.IO) { loginMachineResultCoroutine(request) } is Result.Success
        // Exactly one of the two QR flags is true, and isSyncEnabled is carried over.
        uiState.value = StateWorkoutIntegrationEvent(
            showReadQRSuccess = logged, showReadQRError = !logged, isSyncEnabled = uiState.value.isSyncEnabled
        )
    }

    /** Closes the integration's dialogs (QR read, delete alerts, synchronisation); the sync button stays as it was. */
    fun closeDialogs() {
        uiState.value = StateWorkoutIntegrationEvent(isSyncEnabled = uiState.value.isSyncEnabled)
    }

    /** Keeps the current items (and shows them); [isRestore] and [seriePosition] are the subclass's to read. */
    abstract suspend fun processWorkout(isRestore: Boolean, seriePosition: Boolean)
    /**
     * Subclass hooks: this class calls onExerciseDeleted on every refreshWorkout, and
     * onWorkoutSaved after validation and before a reload.
     */
    abstract fun onExerciseAdded()
    abstract fun onExerciseDeleted()
    abstract fun onWorkoutSaved()
    abstract fun onSuperSerieUpdated()
}

/*
 * Keeps an editable copy of one workout's items and basic data, and keeps it in step with the
 * workout repository. Most editing methods launch a coroutine in viewModelScope, run repository
 * work on Dispatchers.IO through a private top-level helper, assign the list it returns to
 * workoutItems, and then call reloadWorkout or one of the abstract hooks. Results go out through
 * two MutableStateFlows: validationState carries loading, save and validation flags plus the item
 * list, and uiState carries integration, QR and machine dialog flags. Each emission builds a new
 * state object, so any flag that is not passed takes its constructor default. Until loadWorkout
 * succeeds, workoutItems is empty and workoutData is a default BasicDataWorkout, so edits made
 * before then work on an empty list.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import customapp.CustomAppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import machines.repository.MachinesRepository
import app.repository.SettingsRepository
import workout.viewmodels.ActionsInWorkout
import app.workout2.WorkoutAction
import app.workout2.WorkoutEditTarget
import app.workout2.WorkoutSelection
import workout.list2.WorkoutListKt
import workout.repository.WorkoutV2Repository

/**
 * Subclasses supply reloadWorkout and the four on… hooks. State changes made only in memory are
 * followed by reloadWorkout(false, false), while super-serie deletes and adds, and saves, are
 * followed by the matching hook.
 */
abstract class WorkoutViewModel(
    val workoutId: String,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutV2Repository,
    val manager: WorkoutListKt,
    val machinesRepository: MachinesRepository,
) : ViewModel() {

    /**
     * Read once from settingsRepository when the object is built. It is used for QR machine login
     * and for replacing an exercise inside a super-serie.
     */
    val customAppRepository: CustomAppRepository = settingsRepository.customAppRepository
    /**
     * Always replaced by a new list and never changed in place. Several helpers use an item's
     * order as its index in this list, so order is expected to match position.
     */
    var workoutItems: List<WorkoutItem> = listOf()
    /**
     * Filled by loadWorkout, and sent to the repository through buildWorkoutDataDto when the
     * workout is saved.
     */
    var workoutData = BasicDataWorkout()
    /**
     * Carries save and validation progress, and also publishes the item list and basic data after
     * a load or publishSaveState.
     */
    val validationState = MutableStateFlow(StateWorkoutUI())
    /**
     * Carries the integration and QR dialog flags. Each write replaces the whole state object.
     */
    val uiState = MutableStateFlow(StateWorkoutIntegrationEvent())

    /**
     * Searches for integrated exercises for this workout. If any result clashes with an exercise
     * already in the list, the results are held for a confirm dialog; otherwise they are merged
     * straight away.
     */
    fun searchWorkoutIntegration(typeWorkoutMobile: WorkoutMobileOrigin) {
        viewModelScope.launch {
            // Building a fresh state object here also clears any dialog or error flags left from
            // before.
            uiState.value = StateWorkoutIntegrationEvent(isLoading = true)

            val itemToSearch = withContext(Dispatchers.IO) {
                SearchWorkoutResult(typeWorkoutMobile)
            }

            when (itemToSearch) {
                is Result.Success -> {
                    // True when some result's exercise id already appears in workoutItems,
                    // standalone or inside a super-serie, and that result's platform is
                    // N0T_INTEGRATION.
                    val existToReplace = withContext(Dispatchers.IO) {
                        ExistToReplaceCheck(itemToSearch, this@WorkoutViewModel)
                    }
                    // The results are kept in itemsToOverwrite so the dialog can later pass them
                    // back through overwriteExercises.
                    if (existToReplace) {
                        uiState.value = StateWorkoutIntegrationEvent(
                            itemsToOverwrite = itemToSearch.data as List<WorkoutExerciseItem>,
                            showDialogRemoveMachine = true
                        )
                    } else {
                        // With replaceAll false, each exercise is merged with no item chosen for
                        // replacement.
                        refreshIntegrationState(itemToSearch.data as List<WorkoutExerciseItem>, false)
                    }
                }

                is Result.Failure -> uiState.value = StateWorkoutIntegrationEvent(
                    showError = true,
                    integrationLoaded = false,
                    isLoading = false
                )
            }
        }
    }

    /**
     * Clears the four dialog flags in one emission. Every other field goes back to its default.
     */
    fun closeDialogs() {
        viewModelScope.launch {
            uiState.value = StateWorkoutIntegrationEvent(
                machineConnected = false,
                showDialogQr = false,
                showError = false,
                showDialogQrConnectionError = false
            )
        }
    }

    /**
     * Open, so subclasses can reset more state.
     */
    open fun resetDialogState() {
        uiState.value = StateWorkoutIntegrationEvent(showIntegrationDialog = false)
    }

    /**
     * Hides the delete dialog and the remove-machine action together.
     */
    fun closeShowDialogDelete() {
        viewModelScope.launch {
            uiState.value = StateWorkoutIntegrationEvent(
                showDialogDelete = false,
                showRemoveMachineAction = false
            )
        }
    }

    /**
     * Called after the overwrite dialog. overwriteAll becomes replaceAll in
     * refreshIntegrationState.
     */
    fun overwriteExercises(listToOverwrite: List<WorkoutExerciseItem>, overwriteAll: Boolean) {
        viewModelScope.launch {
            refreshIntegrationState(listToOverwrite, overwriteAll)
        }
    }

    /**
     * Merges each integrated exercise into workoutItems in turn, then marks the integration as
     * loaded. With an empty input the list is left as it is, but the loaded state is still
     * emitted.
     */
    private suspend fun refreshIntegrationState(
        integratedExercises: List<WorkoutExerciseItem>,
        replaceAll: Boolean
    ) {
        // The merges run one after another, and each reads the workoutItems written by the one
        // before.
        integratedExercises.forEach { integratedExercise ->
            // Check if is necessary replace integrated machines
            val exerciseToReplace: WorkoutItem? = when {
                // The candidates are standalone exercises with the same idExercise, plus
                // super-series that contain one.
                replaceAll -> {
                    workoutItems.filter {
                        (it is WorkoutExerciseItem &&
                                it.idExercise == integratedExercise.idExercise) ||
                                (it is WorkoutSuperSerieItem &&
                                        it.exercises.any { exercise ->
                                            exercise.idExercise == integratedExercise.idExercise
                                        })
                    }.let {
                        // Prefers the first candidate that is not integrated. For a super-serie,
                        // the matching inner exercise must have platform N0T_INTEGRATION. When no
                        // candidate qualifies, the whole candidate list goes to the fallback call.
                        it.firstOrNull { item ->
                            (item is WorkoutExerciseItem &&
                                    item.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) ||
                                    (item is WorkoutSuperSerieItem &&
                                            item.exercises.any { exercise ->
                                                exercise.idExercise == integratedExercise.idExercise
                                                        &&
                                                        exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                                            })
                        } ?: ov.t_2.i1(it)
                    }

                }

                else -> null
            }
            // The item-processing step returns a complete new list, which replaces workoutItems.
            workoutItems = withContext(Dispatchers.IO) {
                processIntegrationMachineItemCoroutine(exerciseToReplace, integratedExercise)
            }
        }
        // Sent once after the whole loop, not after each exercise.
        uiState.value = StateWorkoutIntegrationEvent(integrationLoaded = true, isLoading = false)
    }

    /**
     * Publishes the current items and basic data, with no repository call.
     */
    fun publishSaveState() {
        validationState.value =
            StateWorkoutUI(
                isValidate = workoutData.isFavorite,
                itemsToList = workoutItems,
                basicData = workoutData,
            )
    }

    /**
     * The two flags tell the subclass whether to fetch data again and whether to refresh the UI.
     * The helpers here always pass false for both after a change made only in memory.
     */
    abstract suspend fun reloadWorkout(isToReloadData: Boolean, isUpdateUI: Boolean)
    abstract fun onSuperSerieUpdated()
    abstract fun onExerciseDeleted()
    abstract fun onWorkoutSaved()
    abstract fun onExerciseAdded()

    /**
     * Hands the action to manager.executeActionsInMultipleExercises in a new coroutine. A non-null
     * cancellation reason is copied into the action.
     */
    fun dispatchExerciseAction(
        action: ActionsInWorkout,
        message: String? = null,
        reasonCancellation: CancellationReasonWorkout? = null
    ) {
        viewModelScope.launch {
            ProcessMultipleActionsCoroutine(
                reasonCancellation = reasonCancellation,
                action = action,
                viewModel = this@WorkoutViewModel,
                message = message
            )
        }
    }

    /**
     * Fetches the workout on IO. On success it replaces both workoutData and workoutItems and
     * publishes them through validationState; on any other result it sets the error flag in
     * uiState.
     */
    open fun loadWorkout() {
        viewModelScope.launch {
            val loadWorkoutResult = withContext(Dispatchers.IO) {
                LoadWorkoutInfoCoroutine(this@WorkoutViewModel)
            }
            when (loadWorkoutResult) {
                is Result.Success -> {
                    // The id comes from the workoutId given to the constructor, not from the
                    // response.
                    workoutData = BasicDataWorkout(
                        name = loadWorkoutResult.data.name,
                        urlImage = loadWorkoutResult.data.urlImage,
                        description = loadWorkoutResult.data.description,
                        isFavorite = loadWorkoutResult.data.isFavorite,
                        id = workoutId
                    )
                    workoutItems = loadWorkoutResult.data.details

                    validationState.value =
                        StateWorkoutUI(
                            isValidate = workoutData.isFavorite,
                            itemsToList = workoutItems,
                            basicData = workoutData
                        )
                }

                else -> uiState.value = StateWorkoutIntegrationEvent(showError = true)
            }
        }
    }

    /**
     * Picks the delete path for the kind of target. A null target does nothing.
     */
    fun handleDeleteAction(e: WorkoutEditTarget?) {
        when (e) {
            is WorkoutEditTarget.ExerciseEditTarget -> {
                // Passes the exercise's order, which DeleteItem compares with each item's order.
                deleteItem(e.exercise.order)
            }

            is WorkoutEditTarget.ExerciseSuperSerieEditTarget -> {
                // Removes one exercise from its super-serie instead of deleting a whole item.
                deleteExerciseFromSuperSerie(e.exercise, e.superSerie)
            }

            is WorkoutEditTarget.ItemsEditTarget -> {
                // Several items go through the action manager as one DELETE_MULTIPLE action.
                dispatchExerciseAction(
                    action = ActionsInWorkout(actionType = WorkoutAction.DELETE_MULTIPLE, items = e.items)
                )
            }

            is WorkoutEditTarget.SuperSerieEditTarget -> {
                // A whole super-serie is deleted by its order, the same way as a standalone
                // exercise.
                deleteItem(e.superSerie.order)
            }

            null -> Unit
        }
    }

    /**
     * Despite its name, index is an order value. The remote delete and the filtering happen in
     * DeleteItem.
     */
    fun deleteItem(index: Int) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                DeleteItem(index)
            }
            // Runs after the new list is assigned, so the subclass sees the list without the
            // deleted item.
            reloadWorkout(isToReloadData = false, isUpdateUI = false)
        }
    }

    /**
     * Changes one exercise's state inside a super-serie only in memory, then recomputes the
     * super-serie's own state.
     */
    fun updateExerciseStateInSuperserie(
        superSerie: WorkoutSuperSerieItem,
        exerciseToUpdate: WorkoutExerciseItem,
        newState: StateExercise,
        reasonCancellation: CancellationReasonWorkout?
    ) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                UpdateSuperSerieExercise(superSerie, exerciseToUpdate, newState, reasonCancellation)
            }
            reloadWorkout(isToReloadData = false, isUpdateUI = false)
        }
    }

    /**
     * Gives every exercise in the super-serie, and the super-serie itself, the same new state.
     */
    fun updateAllExerciseStateInSuperSerie(
        superSerie: WorkoutSuperSerieItem,
        newState: StateExercise,
        reasonCancellation: CancellationReasonWorkout?
    ) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                UpdateAllSuperSerieExercises(superSerie, newState, reasonCancellation)
            }
            reloadWorkout(isToReloadData = false, isUpdateUI = false)
        }

    }

    /**
     * Replaces one exercise in a super-serie with a bank exercise. The local list changes only
     * when the remote replacement succeeds.
     */
    fun replaceExerciseInSuperSerie(
        exerciseToReplace: WorkoutExerciseItem?,
        itemExercise: ExerciseBankItem?,
        item: WorkoutSuperSerieItem?
    ) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                ReplaceExerciseToSuperSerie(item, exerciseToReplace, itemExercise)
            }
            reloadWorkout(isToReloadData = false, isUpdateUI = false)
        }
    }

    /**
     * Deletes one exercise from the super-serie in the repository first, then in memory, and then
     * calls onExerciseDeleted instead of reloadWorkout.
     */
    fun deleteExerciseFromSuperSerie(exerciseToDelete: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                DeleteExerciseToSuperSerie(
                    this@WorkoutViewModel,
                    superSerie = superSerie,
                    itemToDelete = exerciseToDelete
                )
            }
            onExerciseDeleted()
        }
    }

    /**
     * Calls onExerciseAdded once the list is assigned.
     */
    fun addExerciseToSuperSerie(exercise: WorkoutExerciseItem, item2: WorkoutSuperSerieItem?) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                // The helper removes exercise from item2 through the repository. On success it
                // puts the shortened super-serie back at item2.order and appends exercise to the
                // end of the list. A null item2 leaves the list unchanged.
                DeleteExerciseWithIntegration(this@WorkoutViewModel, item2, exercise)
            }
            onExerciseAdded()
        }
    }

    /**
     * Saves the workout first and marks it validated only if the save succeeded. A failed save
     * never reaches the validation call.
     */
    open fun setWorkoutValidate(mileagePlatform: Int?) {
        viewModelScope.launch {
            validationState.value = StateWorkoutUI(isLoadingState = true)
            when (withContext(Dispatchers.IO) { UpdateWorkoutCoroutine(this@WorkoutViewModel) }) {
                is Result.Success -> {
                    // Called as soon as the save succeeds, before the validation result is known.
                    onWorkoutSaved()

                    val setWorkoutValidateResult = withContext(Dispatchers.IO) {
                        SetWorkoutValidateResult(this@WorkoutViewModel, mileagePlatform)
                    }
                    // The validation result decides between the validated state and the error
                    // state. Both clear the loading flag.
                    validationState.value = when (setWorkoutValidateResult) {
                        is Result.Success -> StateWorkoutUI(isLoadingState = false, isWorkoutValidated = true)
                        else -> StateWorkoutUI(isLoadingState = false, isError = true)
                    }
                }

                else -> validationState.value = StateWorkoutUI(isError = true)
            }
        }
    }

    /**
     * Converts every current item to a block detail, in list order, and adds the basic data.
     * UpdateWorkoutCoroutine uses it to build the save request.
     */
    fun buildWorkoutDataDto(): WorkoutDataDto {
        return WorkoutDataDto(
            workoutBlockDetailsDto = workoutItems.map { it.toWorkoutBlockDetail() },
            urlImage = workoutData.urlImage,
            name = workoutData.name,
            description = workoutData.description,
            isFavorite = workoutData.isFavorite
        )
    }

    /**
     * Saves, then fetches the workout again so the local items match the server. If that fetch
     * fails, the local items are kept. onFinish runs only when the save succeeds.
     */
    fun updateWorkout(onFinish: (() -> Unit)?) {
        viewModelScope.launch {
            validationState.value = StateWorkoutUI(isLoadingState = true)
            when (withContext(Dispatchers.IO) { UpdateWorkoutCoroutine(this@WorkoutViewModel) }) {
                is Result.Success -> {

                    val loadWorkout = withContext(Dispatchers.IO) {
                        LoadWorkoutInfoCoroutine(this@WorkoutViewModel)
                    }
                    if (loadWorkout is Result.Success)
                        workoutItems = loadWorkout.data.details

                    onWorkoutSaved()
                    onFinish?.invoke()
                }

                else -> {
                    validationState.value = StateWorkoutUI(isError = true)
                }
            }
        }
    }

    /**
     * Cancels whatever is selected with the given reason. Each kind of selection goes to the
     * matching update path.
     */
    fun cancelExerciseState(
        itemSelected: WorkoutSelection?,
        reasonCancellation: CancellationReasonWorkout
    ) {
        when (itemSelected) {
            is WorkoutSelection.IndexSelection -> {
                // Here index is a position in workoutItems. The update runs in the launched
                // coroutine with no switch to IO.
                viewModelScope.launch {
                    UpdateExerciseState(
                        newState = StateExercise.CANCELED,
                        indexOfExercise = itemSelected.index,
                        reason = reasonCancellation
                    )
                }
            }

            is WorkoutSelection.SuperSerieSelection -> {
                updateAllExerciseStateInSuperSerie(
                    itemSelected.superSerie,
                    StateExercise.CANCELED,
                    reasonCancellation
                )
            }

            is WorkoutSelection.ExerciseSuperSerieSelection ->
                updateExerciseStateInSuperserie(
                    superSerie = itemSelected.superSerie,
                    exerciseToUpdate = itemSelected.exercise,
                    newState = StateExercise.CANCELED,
                    reasonCancellation = reasonCancellation
                )

            is WorkoutSelection.ItemsSelection -> dispatchExerciseAction(
                action = ActionsInWorkout(WorkoutAction.CANCEL_MULTIPLE, itemSelected.items),
                reasonCancellation = reasonCancellation
            )

            null -> Unit
        }
    }

    /**
     * Passes null to the callback when the super-serie holds no exercise other than the selected
     * one.
     */
    fun selectExerciseForCloning(
        exerciseSelected: WorkoutExerciseItem,
        superSerie: WorkoutSuperSerieItem,
        onExerciseSelected: ((Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>?) -> Unit)?
    ) {
        viewModelScope.launch {
            onExerciseSelected?.invoke(
                PrepareCloneLoad(superSerie, exerciseSelected)
            )
        }
    }

    /**
     * Copies loads from one exercise onto the selected exercise in a super-serie, then reloads
     * with both flags false.
     */
    fun cloneLoadsFromSuperSerie(
        superSerie: WorkoutSuperSerieItem?,
        exerciseSelected: WorkoutExerciseItem?,
        exerciseToCloneLoads: WorkoutExerciseItem
    ) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                CloneLoadsFromSuperSerie(
                    superSerie,
                    exerciseSelected,
                    exerciseToCloneLoads
                )
            }
            reloadWorkout(isToReloadData = false, isUpdateUI = false)
        }
    }

    /**
     * Returns true when any exercise, standalone or inside a superserie,
     * has a platform other than N0T_INTEGRATION. Other item types count as false.
     */
    fun hasIntegratedExercises(items: List<WorkoutItem>): Boolean {
        return items.any { item ->
            when (item) {
                is WorkoutExerciseItem -> item.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION
                is WorkoutSuperSerieItem -> item.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }
                else -> false
            }
        }
    }

    /**
     * True when at least one exercise in the super-serie has a platform other than
     * N0T_INTEGRATION. An empty super-serie gives false.
     */
    fun superSerieHasIntegrated(superSerie: WorkoutSuperSerieItem): Boolean {
        return superSerie.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }
    }

    /**
     * A suspend function, so it runs in the caller's coroutine. A null request skips login, closes
     * the scan dialog and opens the QR dialog.
     */
    suspend fun sendQrRequest(request: QRMachineRequest?) {
        request ?: run {
            uiState.value = StateWorkoutIntegrationEvent(
                showDialogScanQr = false,
                showDialogQr = true
            )
            return
        }
        // Only the login call runs on IO. The result picks between the machine-connected state and
        // the error state.
        when (withContext(Dispatchers.IO) {
            loginMachineResultCoroutine(this@WorkoutViewModel, request)
        }) {
            is Result.Success -> uiState.value = StateWorkoutIntegrationEvent(
                showDialogScanQr = false,
                machineConnected = true
            )

            else -> uiState.value = StateWorkoutIntegrationEvent(
                showDialogScanQr = false,
                showError = true
            )
        }
    }
}

/**
 * Fetches the workout for the view model's workoutId. It is used by both loadWorkout and
 * updateWorkout.
 */
private suspend fun LoadWorkoutInfoCoroutine(viewModel: WorkoutViewModel): Result<WorkoutUiData> {
    return viewModel.workoutRepository.getCoreUiWorkout(viewModel.workoutId)
}

/**
 * Sends the DTO built from the current items and basic data.
 */
private suspend fun UpdateWorkoutCoroutine(viewModel: WorkoutViewModel) =
    viewModel.workoutRepository.updateWorkout(viewModel.workoutId, viewModel.buildWorkoutDataDto())

/**
 * Passes mileagePlatform through unchanged, null included.
 */
private suspend fun SetWorkoutValidateResult(viewModel: WorkoutViewModel, mileagePlatform: Int?) =
    viewModel.workoutRepository.setWorkoutValidate(viewModel.workoutId, mileagePlatform)

/**
 * Finds the super-serie and the exercise with == and returns a new list. Only the matching
 * exercise and its super-serie change.
 */
private suspend fun WorkoutViewModel.UpdateSuperSerieExercise(
    superSerie: WorkoutSuperSerieItem,
    exerciseToUpdate: WorkoutExerciseItem,
    newState: StateExercise,
    reasonCancellation: CancellationReasonWorkout?
): List<WorkoutItem> {
    return workoutItems.map { item ->
        when {
            // Every item equal to superSerie is rebuilt from the superSerie argument.
            item == superSerie -> {
                val updatedExercises =
                    superSerie.exercises.map { exercise ->
                        if (exercise == exerciseToUpdate)
                            // A cancellation reason is kept only for CANCELED. Any other state
                            // clears it to null.
                            exercise.copy(
                                withState = newState.toInt(),
                                cancellationReason = if (newState == StateExercise.CANCELED) reasonCancellation
                                else null
                            )
                        else exercise
                    }
                // The super-serie state comes from its exercises' state values. Example: all
                // COMPLETED gives COMPLETED, and COMPLETED plus SKIPPED gives INPROGRESS. An empty
                // exercise list gives COMPLETED, because all() is true on an empty list and this
                // check comes first.
                val allCompleted = updatedExercises.all { it.state == StateExercise.COMPLETED }
                val allSkipped = updatedExercises.all { it.state == StateExercise.SKIPPED }
                superSerie.copy(
                    exercises = ArrayList(updatedExercises),
                    withState = when {
                        allCompleted -> StateExercise.COMPLETED.toInt()
                        allSkipped -> StateExercise.SKIPPED.toInt()
                        else -> StateExercise.INPROGRESS.toInt()
                    }
                )
            }

            else -> item
        }
    }
}

/**
 * Updates only a standalone exercise at list position indexOfExercise. A super-serie at that
 * position, or an index out of range, leaves the list unchanged.
 */
private suspend fun WorkoutViewModel.UpdateExerciseState(
    newState: StateExercise,
    indexOfExercise: Int,
    reason: CancellationReasonWorkout?
) {
    workoutItems = workoutItems.mapIndexed { index, item ->
        when (indexOfExercise == index && item is WorkoutExerciseItem) {
            true -> (item as WorkoutExerciseItem).copy(
                withState = newState.toInt(),
                cancellationReason = if (newState == StateExercise.CANCELED) reason else null
            )

            else -> item
        }
    }
    // Runs on every call, even when no item changed.
    reloadWorkout(isToReloadData = false, isUpdateUI = false)
}

/**
 * Returns the current list unchanged when item2 is null, when the shortened super-serie has no
 * idWorkoutDetail, or when the repository call fails.
 */
private suspend fun DeleteExerciseWithIntegration(
    viewModel: WorkoutViewModel,
    item2: WorkoutSuperSerieItem?,
    item: WorkoutExerciseItem
): List<WorkoutItem> {
    if (item2 == null) return viewModel.workoutItems
    // The list minus operator removes the first element equal to item.
    val superSerieWithoutExercise = item2.copy(exercises = ArrayList(item2.exercises - item))
    val idWorkoutDetail = superSerieWithoutExercise.idWorkoutDetail ?: return viewModel.workoutItems

    // The workoutId goes in as idWorkoutExercise, and the super-serie's detail id identifies what
    // to change.
    val result = viewModel.workoutRepository.postDeleteExerciseToSuperSerie(
        idWorkoutExercise = viewModel.workoutId,
        idWorkoutDetail = idWorkoutDetail
    )
    val mutableItems = viewModel.workoutItems.toMutableList()
    when (result) {
        is Result.Success -> {
            // item2.order is used as a list index, so an order outside the list's range throws
            // IndexOutOfBoundsException.
            mutableItems[item2.order] = superSerieWithoutExercise
            // The exercise is appended at the end, and its own order field is left as it was.
            mutableItems.add(item)
        }

        is Result.Failure -> Unit
    }
    return mutableItems
}

/**
 * Looks up the exercise in the super-serie with == and needs its idWorkoutDetail. If there is no
 * match or no id, the current list comes back unchanged.
 */
private suspend fun DeleteExerciseToSuperSerie(
    viewModel: WorkoutViewModel,
    superSerie: WorkoutSuperSerieItem,
    itemToDelete: WorkoutExerciseItem
): List<WorkoutItem> {
    return superSerie.exercises.firstOrNull { it == itemToDelete }?.idWorkoutDetail?.let { idExercise ->
        when (viewModel.workoutRepository.deleteExerciseToSuperSerie(idExercise)) {
            is Result.Success -> {
                // Minus removes only the first equal exercise.
                val newItemsList = superSerie.exercises - itemToDelete
                val mutableItems = viewModel.workoutItems.toMutableList()
                // The super-serie's order is used as its index in the list.
                mutableItems[superSerie.order] =
                    superSerie.copy(exercises = ArrayList(newItemsList))
                mutableItems
            }

            is Result.Failure -> viewModel.workoutItems
        }
    } ?: viewModel.workoutItems
}

/**
 * index is compared with each item's order field, not with its position in the list.
 */
private suspend fun WorkoutViewModel.DeleteItem(index: Int): List<WorkoutItem> {
    // The remote delete uses the item's idWorkoutDetail. The item is removed locally only when
    // the remote delete succeeds.
    val idWorkoutDetail = when (val item = workoutItems.firstOrNull { it.order == index }) {
        is WorkoutExerciseItem -> item.idWorkoutDetail
        is WorkoutSuperSerieItem -> item.idWorkoutDetail
        else -> null
    } ?: return workoutItems
    // On any result other than Success, the list is returned unchanged.
    if (workoutRepository.deleteExercise(idWorkoutDetail = idWorkoutDetail) !is Result.Success) return workoutItems
    // Removes every item whose order equals index, not only the first one.
    return workoutItems.filter { it.order != index }
}

/**
 * Logs into the machine through the custom app repository.
 */
private suspend fun loginMachineResultCoroutine(
    viewModel: WorkoutViewModel,
    request: QRMachineRequest
) = viewModel.customAppRepository.qrMachineLogin(request)

/**
 * The lambda gives a replacement only for a standalone exercise with the same idExercise. The
 * integrated exercise is copied with that item's order so it keeps its slot. Super-series and
 * other items get null.
 */
private suspend fun processIntegrationMachineItemCoroutine(
    itemToReplace: WorkoutItem?,
    integratedExercise: WorkoutExerciseItem
): List<WorkoutItem> {
    return processItemForMachines(itemToReplace, integratedExercise) {
        if (it is WorkoutExerciseItem &&
            it.idExercise == integratedExercise.idExercise
        ) {
            return@processItemForMachines integratedExercise.copy(order = it.order)
        }
        return@processItemForMachines null
    }
}

/**
 * With a cancellation reason, the reason is copied into the action and message is not passed.
 * Without one, the action goes through unchanged, together with message.
 */
private suspend fun ProcessMultipleActionsCoroutine(
    reasonCancellation: CancellationReasonWorkout?,
    action: ActionsInWorkout,
    viewModel: WorkoutViewModel,
    message: String?
): Boolean {
    return reasonCancellation?.let {
        viewModel.manager.executeActionsInMultipleExercises(
            viewModel = viewModel,
            action = action.copy(cancellationReason = reasonCancellation),
        )
    } ?: run {
        viewModel.manager.executeActionsInMultipleExercises(
            viewModel = viewModel,
            action = action,
            message = message
        )
    }
}

/**
 * Searches integrations for this workout by the mobile origin given.
 */
private suspend fun WorkoutViewModel.SearchWorkoutResult(typeWorkoutMobile: WorkoutMobileOrigin) =
    workoutRepository.searchWorkoutResult(typeWorkoutMobile, workoutId)

/**
 * Example: exercises [A, B, C] with B selected give (B, [A, C]), both turned into block details.
 * With [B] alone there is no other exercise, so the result is null.
 */
private suspend fun PrepareCloneLoad(
    superSerie: WorkoutSuperSerieItem,
    exerciseSelected: WorkoutExerciseItem
): Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>? {
    return superSerie.exercises.firstOrNull {
        it != exerciseSelected
    }?.let {
        Pair(exerciseSelected.toWorkoutBlockDetail(), superSerie.exercises.filterNot {
            it == exerciseSelected
        }.map { it.toWorkoutBlockDetail() })
    }
}

/**
 * Unlike the single-exercise update, the super-serie's state is set straight to newState and not
 * derived from its exercises.
 */
private suspend fun WorkoutViewModel.UpdateAllSuperSerieExercises(
    superSerie: WorkoutSuperSerieItem,
    newState: StateExercise,
    reasonCancellation: CancellationReasonWorkout?
): List<WorkoutItem> {
    return workoutItems.map { workoutItem ->
        when {
            workoutItem == superSerie -> {
                superSerie.copy(
                    exercises = ArrayList(superSerie.exercises.map { exercise ->
                        exercise.copy(
                            withState = newState.toInt(),
                            cancellationReason = reasonCancellation.takeIf { newState == StateExercise.CANCELED }
                        )
                    }),
                    withState = newState.toInt()
                )
            }

            else -> workoutItem
        }
    }
}

/**
 * Stops at the first search result that meets the condition, and returns whether one was found.
 */
private suspend fun ExistToReplaceCheck(
    itemToSearch: Result.Success<List<WorkoutExerciseItem>>,
    viewModel: WorkoutViewModel
): Boolean {
    return itemToSearch.data.firstOrNull { itemSearched ->
        val items = viewModel.workoutItems
        // A standalone exercise is checked before any super-serie that contains the id.
        val itemResult =
            items.firstOrNull { it is WorkoutExerciseItem && it.idExercise == itemSearched.idExercise }
                ?: items.firstOrNull {
                    it is WorkoutSuperSerieItem &&
                            it.exercises.any { it.idExercise == itemSearched.idExercise }
                }
        // A match counts only when the search result itself has platform N0T_INTEGRATION.
        itemResult != null && itemSearched.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
    } != null
}

/**
 * Returns the list unchanged when either the super-serie or the selected exercise is null.
 */
private suspend fun WorkoutViewModel.CloneLoadsFromSuperSerie(
    superSerie: WorkoutSuperSerieItem?,
    exerciseSelected: WorkoutExerciseItem?,
    exerciseWithLoadsToClone: WorkoutExerciseItem
): List<WorkoutItem> {
    if (superSerie == null || exerciseSelected == null) return workoutItems
    // The repository result is not checked. The local update below runs either way.
    workoutRepository.cloneLoadsToSuperSerieExercise(
        selectedIdExercise = exerciseSelected.idWorkoutDetail,
        exerciseWithLoadsToClone = exerciseWithLoadsToClone.idWorkoutDetail
    )
    return workoutItems.map { workoutItem ->
        when {
            workoutItem == superSerie -> {
                superSerie.copy(
                    exercises = ArrayList(superSerie.exercises.map { exercise ->
                        when {
                            exercise == exerciseSelected -> {
                                // Each progress bar keeps the exercise's own nextReps and
                                // nextStrength and takes nextKg from the bar at the same index in
                                // the source exercise. Example: 3 bars here and 2 in the source
                                // give the third bar an empty nextKg.
                                exercise.copy(
                                    progressBars = exercise.progressBars.mapIndexed { index, barItem ->
                                        barItem.copy(
                                            nextReps = exercise.nextReps,
                                            nextKg = exerciseWithLoadsToClone.progressBars.getOrNull(
                                                index
                                            )?.nextKg.orEmpty(),
                                            nextStrength = exercise.nextStrength
                                        )
                                    }
                                )
                            }

                            else -> exercise
                        }
                    }),
                    withState = superSerie.state.toInt()
                )
            }

            else -> workoutItem
        }
    }
}

/**
 * Returns the list unchanged when the super-serie or the bank item is null, when no exercise
 * equals exerciseToReplace, when it has no idWorkoutDetail, or when the repository call fails.
 */
private suspend fun WorkoutViewModel.ReplaceExerciseToSuperSerie(
    superSerie: WorkoutSuperSerieItem?,
    exerciseToReplace: WorkoutExerciseItem?,
    itemExercise: ExerciseBankItem?
): List<WorkoutItem> {
    if (superSerie == null || itemExercise == null) return workoutItems
    return superSerie.exercises.firstOrNull {
        it == exerciseToReplace
    }?.let {
        it.idWorkoutDetail?.let { idExercise ->
            val replaceExerciseResult = customAppRepository.replaceExerciseToSuperSerie(
                it,
                itemExercise.idExercise,
                idExercise
            )
            // Only a Success result changes the list. A Failure returns it as it is.
            when (replaceExerciseResult) {
                is Result.Success -> {
                    // The new exercise takes the bank item's id, which is also used as
                    // numExercise, along with its name, image and gender. It starts at INPROGRESS
                    // while keeping the slot's other fields.
                    val exerciseReplaced = it.copy(
                        idExercise = itemExercise.idExercise,
                        name = itemExercise.name,
                        numExercise = itemExercise.idExercise,
                        state = StateExercise.INPROGRESS,
                        image = itemExercise.image,
                        gender = itemExercise.gender,
                        withState = StateExercise.INPROGRESS.toInt()
                    )
                    // The super-serie is found by its position matching superSerie.order, not by
                    // ==, and only if that item is a super-serie.
                    workoutItems.mapIndexed { index, workoutItem ->
                        when {
                            index == superSerie.order &&
                                    workoutItem is WorkoutSuperSerieItem -> {
                                workoutItem.copy(
                                    exercises = ArrayList(workoutItem.exercises.map { exercise ->
                                        when {
                                            // Inside that super-serie, only the exercise equal to
                                            // exerciseToReplace is swapped.
                                            exercise == exerciseToReplace -> exerciseReplaced
                                            else -> exercise
                                        }

                                    }),
                                    withState = superSerie.state.toInt()
                                )
                            }

                            else -> workoutItem
                        }
                    }

                }

                is Result.Failure -> workoutItems
            }
        } ?: workoutItems
    } ?: workoutItems
}

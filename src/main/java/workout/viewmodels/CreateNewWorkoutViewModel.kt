/*
 * Holds an in-progress workout as a list of exercises and super series, edits it, and publishes it
 * to the screen. Every edit follows the same path: a new list is computed off the main thread,
 * assigned to workoutItems, and then processWorkout saves it as JSON in shared preferences and
 * pushes it to state. Navigation and dialog requests travel through two separate StateFlows. state
 * carries the workout and reorder flags, and eventState carries one dialog, error or success event
 * at a time. Machine integration reads exercises recorded by gym machines through
 * MachinesRepository and merges them into the list, replacing manual entries when asked to.
 */
package workout.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import integration.DeleteWorkoutIntegrationAction
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import app.workout2.WorkoutAction as IntegrationActionType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import machines.repository.MachinesRepository
import app.prefs.AppPreferences as WorkoutSaveableManager
import workout.list2.WorkoutListKt as WorkoutManager
import apiresult.Result as ApiResult
import workout.repository.WorkoutV2Repository as WorkoutRepository
import app.repository.SettingsRepository
import app.date.DateFormatter as DateUtils

/**
 * baseName is the prefix of generated workout names. The list and name fields below are the only
 * copy of the workout being edited; the flows and preferences receive snapshots of them.
 */
class CreateNewWorkoutViewModel constructor(
    private val baseName: String,
    val settingsRepository: SettingsRepository,
    internal val workoutRepository: WorkoutRepository,
    internal val manager: WorkoutManager,
    internal val workoutSaveableManager: WorkoutSaveableManager,
    internal val machinesRepository: MachinesRepository,
) : ViewModel() {

    /**
     * Never changed in place: each edit assigns a new list, so snapshots already published in
     * state stay unchanged.
     */
    internal var workoutItems: List<WorkoutItem> = emptyList()
    /**
     * Stays empty until resetWorkout gives it a generated name.
     */
    internal var name: String = ""

    /**
     * Starts with a default, non-null value even though the public type allows null.
     */
    internal val mutableState = MutableStateFlow(StateCreateNewWorkout())
    val state: StateFlow<StateCreateNewWorkout?> = mutableState.asStateFlow()

    /**
     * Each write replaces the whole event, so flags from the previous event are dropped. A default
     * instance means no dialog is showing.
     */
    internal val mutableEventState = MutableStateFlow(StateWorkoutIntegrationEvent())
    val eventState: StateFlow<StateWorkoutIntegrationEvent?> = mutableEventState.asStateFlow()

    /**
     * Republishing through updateState also resets both reorder flags to false, because
     * updateState builds the state with their defaults.
     */
    fun closeDialogs() {
        viewModelScope.launch {
            updateState()
            mutableEventState.value = (StateWorkoutIntegrationEvent())
        }
    }

    /**
     * Clears only the event; the workout state and its reorder flags stay as they are.
     */
    fun closeShowDialogDelete() {
        viewModelScope.launch {
            mutableEventState.value = (StateWorkoutIntegrationEvent())
        }
    }

    /**
     * Removes the top-level item (exercise or super serie) whose order matches, then saves and
     * republishes with both reorder flags off.
     */
    fun deleteItem(order: Int) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) { workout.list2.removeItemsByOrder(order, workoutItems) }
            processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
        }
    }

    /**
     * Formats the current moment as a UTC timestamp. It then renders that timestamp twice in the
     * member's IANA time zone: once with the regional date pattern and once as HH:mm. For a base
     * name "Workout" the result has the form "Workout - <date> <HH:mm>".
     */
    fun buildWorkoutName(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val rawSelectedDate = formatter.format(Date())
        val dateFormatted = DateUtils.formatDate(
            rawSelectedDate,
            settingsRepository.getRegionalConfiguration().date,
            settingsRepository.getTimeZoneData().timeZoneByIana,
        )
        val hourFormatted = DateUtils.formatDate(
            rawSelectedDate,
            "HH:mm",
            settingsRepository.getTimeZoneData().timeZoneByIana,
        )
        return String.format("$baseName - %s %s", dateFormatted, hourFormatted)
    }

    /**
     * Publishes name and items only; the reorder flags fall back to false.
     */
    fun updateState() {
        mutableState.value = (StateCreateNewWorkout(
                name = name,
                workoutItems = workoutItems,
            )
        )
    }

    /**
     * Serializes the workout through toWorkoutData with Gson and stores it under
     * createWorkoutDataKey. apply() writes to disk asynchronously, so the stored copy is up to
     * date in memory as soon as this returns. Only after that does the state carry the requested
     * navigation flags. Every edit path ends here, which keeps the stored draft in step with
     * workoutItems.
     */
    suspend fun processWorkout(
        goToReorderWorkoutView: Boolean,
        goToReorderSuperSerieView: Boolean,
    ) {
        val builtWorkoutUiData = WorkoutUiData(
                name = name,
                isFavorite = false,
                details = ArrayList(workoutItems),
            ).toWorkoutData()
        val gson = Gson()
        val workoutJson = gson.toJson(builtWorkoutUiData)
        val prefs: SharedPreferences = workoutSaveableManager.workoutPreferences.preferences
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString(workoutSaveableManager.workoutPreferences.createWorkoutDataKey, workoutJson)
        editor.apply()
        mutableState.value = (StateCreateNewWorkout(
                name = name,
                workoutItems = workoutItems,
                goToReorderWorkoutView = goToReorderWorkoutView,
                goToReorderSuperSerieView = goToReorderSuperSerieView,
            )
        )
    }

    /**
     * Starts a new workout named after the current moment. Writing null under the key removes the
     * saved draft. Nothing is published, so state keeps its old values until updateState or
     * processWorkout runs.
     */
    fun resetWorkout() {
        name = buildWorkoutName()
        workoutItems = emptyList()
        workoutSaveableManager.workoutPreferences.preferences.edit()
            .putString(workoutSaveableManager.workoutPreferences.createWorkoutDataKey, null)
            .apply()
    }

    /**
     * Suspends, so the caller supplies the scope. A null request never reaches the repository and
     * shows the read error right away.
     */
    suspend fun readQrMachine(qrMachine: QRMachineRequest?) {
        if (qrMachine == null) {
            mutableEventState.value = (StateWorkoutIntegrationEvent(showReadQRError = true))
            return
        }
        val response = withContext(Dispatchers.IO) {
            machinesRepository.loginMachine(qrMachine)
        }
        // Any result other than Success, whatever its kind, is reported through the same
        // responseError flag.
        if (response is ApiResult.Success) {
            mutableEventState.value = (StateWorkoutIntegrationEvent(showReadQRSuccess = true))
        } else {
            mutableEventState.value = (StateWorkoutIntegrationEvent(responseError = true))
        }
    }

    /**
     * The single-item variants both go through deleteItem using their order. The other two
     * variants rebuild the list from the current items before saving.
     */
    fun handleEvent(event: DeleteWorkoutIntegrationAction) {
        when (event) {
            is DeleteWorkoutIntegrationAction.DeleteExerciseFromSuperSerie -> {
                val workoutExerciseItem = event.exercise
                val workoutSuperSerieItem = event.superSerie
                viewModelScope.launch {
                    workoutItems = withContext(Dispatchers.IO) {
                        workout.list2.deleteExerciseFromSuperSerie(workoutSuperSerieItem, workoutExerciseItem, workoutItems)
                    }
                    processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
                }
            }

            is DeleteWorkoutIntegrationAction.DeleteExercise -> deleteItem(event.exercise.order)
            is DeleteWorkoutIntegrationAction.DeleteMultiple -> {
                // Wrapped in ActionsInWorkout only to carry the selected items to removeItems.
                val actions = ActionsInWorkout(
                    action = IntegrationActionType.DELETE_MULTIPLE,
                    items = event.items
                )
                viewModelScope.launch {
                    workoutItems = withContext(Dispatchers.IO) {
                        workout.list2.removeItems(actions.items, workoutItems)
                    }
                    processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
                }
            }
            is DeleteWorkoutIntegrationAction.DeleteSuperSerie -> deleteItem(event.superSerie.order)
        }
    }

    /** The workout left open in the preferences, or a new one named after this moment. */
    fun loadWorkout() {
        viewModelScope.launch { initData() }
    }

    /** Shows the workout left open, once the member chose to carry on with it. */
    fun continueCurrentSession() {
        viewModelScope.launch { processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false) }
    }

    /** Groups the selected exercises into a super serie named [superSerieName], or deletes the selected items. */
    internal fun applyAction(action: ActionsInWorkout, superSerieName: String) = changeItems {
        // Only plain exercises among the selected items are grouped. Any action other than
        // CREATE_SUPER_SERIES deletes the selection, whatever the action is.
        when (action.action) {
            IntegrationActionType.CREATE_SUPER_SERIES -> workout.list2.groupIntoSuperSerie(
                superSerieName, ArrayList(action.items.filter { item -> item is WorkoutExerciseItem }), it
            )
            else -> workout.list2.removeItems(action.items, it)
        }
    }

    /** Asks before [event] deletes an item of the workout. */
    fun askDelete(event: DeleteWorkoutIntegrationAction) {
        // Exactly one of the two dialog flags is true. The event itself is kept in the state next
        // to them.
        mutableEventState.value = StateWorkoutIntegrationEvent(
            deleteWorkoutIntegrationActions = event,
            showDialogDeleteExerciseIntegration = event !is DeleteWorkoutIntegrationAction.DeleteSuperSerie,
            showDialogDeleteSuperserieIntegration = event is DeleteWorkoutIntegrationAction.DeleteSuperSerie,
        )
    }

    /** The workout as it stands, for the reorder screen. */
    fun getWorkout() = WorkoutUiData(name = name, isFavorite = false, details = ArrayList(workoutItems)).toWorkoutData()

    /** [exercise]'s block and those of the workout's other exercises, whose loads it can take. */
    fun getCloneBlocks(exercise: WorkoutExerciseItem) = Pair(
        exercise.toWorkoutBlockDetail(),
        workoutItems.flatMap { if (it is WorkoutSuperSerieItem) it.exercises else listOf(it) }
            .filter { it is WorkoutExerciseItem && it.order != exercise.order }.map { it.toWorkoutBlockDetail() }
    )

    /** Reads whether the gym's machines have exercises of this member waiting for [origin]. */
    fun readIntegrationOrigin(origin: WorkoutMobileOrigin) {
        // The origin id is stored before the check is launched.
        workoutSaveableManager.workoutPreferences.preferences.edit()
            .putInt(workoutSaveableManager.workoutPreferences.isShowingWorkoutTypeKey, origin.id).apply()
        viewModelScope.launch { getIsWorkoutIntegration(origin) }
    }

    /**
     * Writes -1 in place of the origin id stored by readIntegrationOrigin.
     */
    fun clearIntegrationOrigin() {
        workoutSaveableManager.workoutPreferences.preferences.edit()
            .putInt(workoutSaveableManager.workoutPreferences.isShowingWorkoutTypeKey, -1).apply()
    }

    /** Brings in the exercises that the gym's machines recorded, asking first when some are already in the workout. */
    fun syncWorkoutIntegration(typeWorkoutMobile: WorkoutMobileOrigin = WorkoutMobileOrigin.CREATED) {
        viewModelScope.launch {
            // The loading event is replaced by whichever event follows: an error, the overwrite
            // dialog, or the sync success set by updateIntegrationExercises.
            mutableEventState.value = StateWorkoutIntegrationEvent(loading = true)
            val result = withContext(Dispatchers.IO) { machinesRepository.searchWorkoutIntegration(typeWorkoutMobile, null) }
            if (result !is ApiResult.Success) {
                mutableEventState.value = StateWorkoutIntegrationEvent(responseError = true)
                return@launch
            }
            // A fetched exercise counts as existing when its idExercise appears in any top-level
            // exercise or inside any super serie. If even one does, the dialog receives the whole
            // fetched list, not just those matches.
            val existing = result.data.filter { item -> workoutItems.any { it.containsExercise(item.idExercise) } }
            if (existing.isNotEmpty()) {
                mutableEventState.value = StateWorkoutIntegrationEvent(showDialogOverwrite = true, listToOverwrite = result.data)
            } else {
                // With isModify false nothing is matched, so every fetched exercise is appended to
                // the end.
                updateIntegrationExercises(result.data, false)
                processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
            }
        }
    }

    /**
     * isModify true lets each incoming exercise replace a matching entry; false appends them all.
     */
    fun overwriteExercises(items: List<WorkoutExerciseItem>, isModify: Boolean) {
        viewModelScope.launch {
            updateIntegrationExercises(items, isModify)
            processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
        }
    }

    /**
     * idExercise is compared with ==, so a null id matches exercises whose id is also null.
     */
    private fun WorkoutItem.containsExercise(idExercise: Int?) =
        (this is WorkoutExerciseItem && this.idExercise == idExercise) ||
            (this is WorkoutSuperSerieItem && exercises.any { it.idExercise == idExercise })

    /** A machine's exercise takes the place of [itemToRemove] (or of its exercise in a super serie), else joins the end. */
    private fun addIntegrationExercise(item: WorkoutExerciseItem, itemToRemove: WorkoutItem?, items: List<WorkoutItem>): List<WorkoutItem> =
        when (itemToRemove) {
            is WorkoutExerciseItem -> workout.list2.replaceExerciseItem(itemToRemove, item, items)
            is WorkoutSuperSerieItem -> workout.list2.replaceManualExerciseInSuperSerie(
                itemToRemove, itemToRemove.exercises.first { it.idExercise == item.idExercise }, item, items
            )
            else -> workout.list2.appendExercise(item, items)
        }

    /**
     * change receives the current list and returns its replacement. It runs on the IO dispatcher,
     * and the result is assigned back in the launching coroutine before saving.
     */
    private fun changeItems(change: (List<WorkoutItem>) -> List<WorkoutItem>) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) { change(workoutItems) }
            processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
        }
    }

    data class StateWorkoutIntegrationEvent(
        val loading: Boolean = false,
        val deleteWorkoutIntegrationActions: DeleteWorkoutIntegrationAction? = null,
        val showReadQRSuccess: Boolean = false,
        val showReadQRError: Boolean = false,
        val showDialogOverwrite: Boolean = false,
        val listToOverwrite: List<WorkoutExerciseItem> = emptyList(),
        val showDialogDeleteExerciseIntegration: Boolean = false,
        val showDialogDeleteSuperserieIntegration: Boolean = false,
        val responseError: Boolean = false,
        val errorMessage: String? = null,
        val showPushNotificationDialog: Boolean = false,
        val isSyncEnabled: Boolean = false,
        val showSyncDataSuccess: Boolean = false,
        val showSyncDialog: Boolean = false,
    )

    /**
     * Merges incoming exercises one at a time. Each pass matches against the list left by the
     * previous pass, so earlier replacements are visible to later items. Example with isModify
     * true: the list holds A, an exercise with id 7 from some platform, then B, a super serie
     * whose exercise 7 is N0T_INTEGRATION. Both match, and B is preferred, so its exercise 7 is
     * swapped. If neither were N0T_INTEGRATION, A would be swapped as the first match.
     */
    suspend fun updateIntegrationExercises(
        newListItems: List<WorkoutExerciseItem>,
        isModify: Boolean,
    ) {
        for (item in newListItems) {
            val matchingItems = if (isModify) {
                workoutItems.filter {
                    (it is WorkoutExerciseItem && it.idExercise == item.idExercise) || (
                            it is WorkoutSuperSerieItem && it.exercises.any { exercise ->
                                exercise.idExercise == item.idExercise
                            }
                            )
                }
            } else {
                // Without isModify, itemToRemove ends up null, which makes addIntegrationExercise
                // append.
                null
            }
            // Prefer a match that is not linked to an integration platform, else take the first match
            val itemToRemove = matchingItems?.firstOrNull { candidate ->
                (candidate is WorkoutExerciseItem && candidate.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) || (
                        candidate is WorkoutSuperSerieItem && candidate.exercises.any {
                            it.idExercise == item.idExercise &&
                                    it.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                        }
                        )
            } ?: matchingItems?.firstOrNull()
            workoutItems = withContext(Dispatchers.IO) {
                addIntegrationExercise(item, itemToRemove, workoutItems)
            }
        }
        /**
         * Set even when newListItems is empty, and it replaces whatever event was showing.
         */
        mutableEventState.value = (StateWorkoutIntegrationEvent(showSyncDataSuccess = true))
    }

    /**
     * The snapshot the screen renders. The two goTo flags are set only by processWorkout's
     * arguments.
     */
    data class StateCreateNewWorkout(
        val name: String = "",
        val workoutItems: List<WorkoutItem> = emptyList(),
        val currentSessionActive: Boolean = false,
        val loading: Boolean = false,
        val goToReorderWorkoutView: Boolean = false,
        val goToReorderSuperSerieView: Boolean = false,
        val superSerieSelected: WorkoutSuperSerieItem? = null,
    )
}

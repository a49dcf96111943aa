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
import integration.IntegrationActionType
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
import managers.WorkoutManager
import managers.WorkoutSaveableManager
import network.ApiResult
import repository.WorkoutRepository
import app.repository.SettingsRepository
import utils.DateUtils

class CreateNewWorkoutViewModel constructor(
    private val baseName: String,
    private val settingsRepository: SettingsRepository,
    private val workoutRepository: WorkoutRepository,
    private val manager: WorkoutManager,
    private val workoutSaveableManager: WorkoutSaveableManager,
    private val machinesRepository: MachinesRepository,
) : ViewModel() {

    private var workoutItems: List<WorkoutItem> = emptyList()
    private var name: String = ""

    private val mutableState = MutableStateFlow(StateCreateNewWorkout())
    /**
     * Exposed as nullable, but it always starts with a default state and is never set to null
     * here.
     */
    val state: StateFlow<StateCreateNewWorkout?> = mutableState.asStateFlow()

    private val mutableEventState = MutableStateFlow(StateWorkoutIntegrationEvent())
    val eventState: StateFlow<StateWorkoutIntegrationEvent?> = mutableEventState.asStateFlow()

    fun closeDialogs() {
        viewModelScope.launch {
            updateState()
            mutableEventState.setValue(StateWorkoutIntegrationEvent())
        }
    }

    fun closeShowDialogDelete() {
        viewModelScope.launch {
            mutableEventState.setValue(StateWorkoutIntegrationEvent())
        }
    }

    fun deleteItem(order: Int) {
        viewModelScope.launch {
            // The manager runs on the IO dispatcher, and its result replaces the list back on the
            // view model's scope before the state is rebuilt and saved.
            workoutItems = withContext(Dispatchers.IO) { manager.deleteItem(order, workoutItems) }
            processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
        }
    }

    fun buildWorkoutName(): String {
        // The current instant is first rendered as a UTC ISO-8601 string, which DateUtils then
        // reformats in the user's IANA zone; for example 2024-03-05T22:30:00Z shown for
        // Europe/Madrid gives the next day's date and 23:30.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val rawSelectedDate = formatter.format(Date())
        val dateFormatted = DateUtils.formatDate(
            rawSelectedDate,
            settingsRepository.getFormats().date,
            settingsRepository.getTimeZone().timeZoneByIana,
        )
        val hourFormatted = DateUtils.formatDate(
            rawSelectedDate,
            "HH:mm",
            settingsRepository.getTimeZone().timeZoneByIana,
        )
        // baseName is placed in the format pattern itself, so a '%' in it would be read as a
        // format specifier.
        return String.format("$baseName - %s %s", dateFormatted, hourFormatted)
    }

    fun updateState() {
        mutableState.setValue(
            StateCreateNewWorkout(
                name = name,
                workoutItems = workoutItems,
            )
        )
    }

    suspend fun processWorkout(
        goToReorderWorkoutView: Boolean,
        goToReorderSuperSerieView: Boolean,
    ) {
        // A copy of workoutItems is handed over, so the ArrayList passed to toWorkoutData is not
        // the list this view model holds.
        val builtWorkoutUiData = toWorkoutData(
            workoutUiData = WorkoutUiData(
                name = name,
                workoutItems = ArrayList(workoutItems),
            ),
        )
        val gson = Gson()
        // The whole workout is stored as JSON under createWorkoutDataKey on every change;
        // resetWorkout clears the same key, so both must use the same key.
        val myObjectString = gson.toJson(builtWorkoutUiData)
        val prefs: SharedPreferences = workoutSaveableManager.workoutPreferences.preferences
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString(workoutSaveableManager.workoutPreferences.createWorkoutDataKey, myObjectString)
        // apply() writes asynchronously, so the state below can be published before the preference
        // reaches disk.
        editor.apply()
        // The reorder flags are set only here; updateState rebuilds the state with both flags
        // false, which clears a pending navigation.
        mutableState.setValue(
            StateCreateNewWorkout(
                name = name,
                workoutItems = workoutItems,
                goToReorderWorkoutView = goToReorderWorkoutView,
                goToReorderSuperSerieView = goToReorderSuperSerieView,
            )
        )
    }

    fun resetWorkout() {
        // The name is rebuilt from the current time each reset, so two resets give different names
        // once the minute changes.
        name = buildWorkoutName()
        workoutItems = emptyList()
        workoutSaveableManager.workoutPreferences.preferences.edit()
            .putString(workoutSaveableManager.workoutPreferences.createWorkoutDataKey, null)
            .apply()
    }

    /**
     * A null request shows the read error and sends nothing; any non-Success result, whatever its
     * kind, shows the generic response error.
     */
    suspend fun readQrMachine(qrMachine: QRMachineRequest?) {
        if (qrMachine == null) {
            mutableEventState.setValue(StateWorkoutIntegrationEvent(showReadQRError = true))
            return
        }
        val response = withContext(Dispatchers.IO) {
            machinesRepository.sendQRMachine(qrMachine)
        }
        if (response is ApiResult.Success) {
            mutableEventState.setValue(StateWorkoutIntegrationEvent(showReadQRSuccess = true))
        } else {
            mutableEventState.setValue(StateWorkoutIntegrationEvent(responseError = true))
        }
    }

    fun handleEvent(event: DeleteWorkoutIntegrationAction) {
        when (event) {
            is DeleteWorkoutIntegrationAction.DeleteExerciseFromSuperSerie -> {
                val workoutExerciseItem = event.exercise
                val workoutSuperSerieItem = event.superSerie
                viewModelScope.launch {
                    workoutItems = withContext(Dispatchers.IO) {
                        manager.deleteExerciseFromSuperSerie(workoutSuperSerieItem, workoutExerciseItem, workoutItems)
                    }
                    processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
                }
            }

            is DeleteWorkoutIntegrationAction.DeleteExercise -> deleteItem(event.exercise.order)
            is DeleteWorkoutIntegrationAction.DeleteMultiple -> {
                val actions = ActionsInWorkout(
                    action = IntegrationActionType.DELETE_MULTIPLE,
                    items = event.items
                )
                viewModelScope.launch {
                    workoutItems = withContext(Dispatchers.IO) {
                        manager.processActions(actions, workoutItems)
                    }
                    processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
                }
            }
            is DeleteWorkoutIntegrationAction.DeleteSuperSerie -> deleteItem(event.superSerie.order)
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

    suspend fun updateIntegrationExercises(
        newListItems: List<WorkoutExerciseItem>,
        isModify: Boolean,
    ) {
        /**
         * For an empty list the loop does nothing and only the sync success event is emitted.
         */
        for (item in newListItems) {
            val filter = if (isModify) {
                workoutItems.filter {
                    (it is WorkoutExerciseItem && it.idExercise == item.idExercise) || (
                            it is WorkoutSuperSerieItem && it.exercises.any { token ->
                                token.idExercise == item.idExercise
                            }
                            )
                }
            } else {
                null
            }
            // Prefer a match that is not linked to an integration platform, else take the first match
            val itemToRemove = filter?.firstOrNull { it2 ->
                (it2 is WorkoutExerciseItem && it2.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) || (
                        it2 is WorkoutSuperSerieItem && it2.exercises.any {
                            // Inside a super-serie only a member exercise with the same id and no
                            // platform link counts as the preferred match; a non-integration
                            // exercise elsewhere in the super-serie does not.
                            it.idExercise == item.idExercise &&
                                    it.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                        }
                        )
            } ?: filter?.firstOrNull()
            // Each pass feeds the list returned by the previous pass back to the manager, so later
            // items see earlier additions and removals; the loop runs in sequence and must not be
            // parallelised without changing that.
            workoutItems = withContext(Dispatchers.IO) {
                manager.addIntegrationExercise(item, itemToRemove, workoutItems)
            }
        }
        /**
         * The success event is set even when newListItems is empty, and it replaces the whole
         * event state, which clears any open dialog flags.
         */
        mutableEventState.setValue(StateWorkoutIntegrationEvent(showSyncDataSuccess = true))
    }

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

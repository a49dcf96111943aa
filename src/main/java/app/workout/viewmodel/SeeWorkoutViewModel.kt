/*
 * Drives a workout screen that keeps its edits in a locally saved copy held by
 * workoutSaveableManager. On creation it reads that copy off the main thread and restores it, or
 * calls loadWorkout when none exists. Each processWorkout call snapshots workoutData and
 * workoutItems into a WorkoutUiData, saves it, then refreshes. The overridden event hooks either
 * clear the saved copy or change the workout type being shown.
 */
package app.workout.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import machines.repository.MachinesRepository
import app.repository.SettingsRepository
import workout.list2.WorkoutSaveableManager
import workout.list2.WorkoutListKt
import workout.repository.WorkoutV2Repository

class SeeWorkoutViewModel(
    workoutId: String,
    settingsRepository: SettingsRepository,
    workoutRepository: WorkoutV2Repository,
    manager: WorkoutListKt,
    machinesRepository: MachinesRepository,
    val workoutSaveableManager: WorkoutSaveableManager
) : WorkoutViewModel(
    workoutId,
    settingsRepository,
    workoutRepository,
    manager,
    machinesRepository
) {
    init {
        // Restores the locally saved workout, or loads it when none is saved.
        viewModelScope.launch {
            // Loading is shown while the saved copy is read on the IO dispatcher.
            validationState.value = StateWorkoutUI(loading = true)
            val workoutData: WorkoutUiData? = withContext(Dispatchers.IO) {
                workoutSaveableManager.getWorkoutData()
            }
            if (workoutData != null) {
                // The id comes from the constructor, since the snapshot built in processWorkout
                // stores no id.
                this@SeeWorkoutViewModel.workoutData =
                    BasicDataWorkout(
                        name = workoutData.name,
                        workoutId = workoutId,
                        description = workoutData.description,
                        urlImage = workoutData.urlImage,
                        isFavorite = workoutData.isFavorite
                    )
                setWorkoutItems(workoutData.details)
                // ShowPushNotificationDialogCoroutine reads this flag and disables sync while it
                // is true.
                validationState.value = StateWorkoutUI(currentSessionActive = true)
            } else {
                loadWorkout()
            }
        }
    }

    override fun resetDialogState() {
        viewModelScope.launch {
            // The parent's reset runs first, then the current state is saved.
            super.resetDialogState()
            processWorkout(false, false)
        }
    }

    override suspend fun processWorkout(isRestore: Boolean, seriePosition: Boolean) {
        // Details go into a new ArrayList, so later changes to the workoutItems list do not alter
        // the saved snapshot's list.
        val data = WorkoutUiData(
            name = workoutData.name,
            description = workoutData.description,
            urlImage = workoutData.urlImage,
            isFavorite = workoutData.isFavorite,
            details = ArrayList(workoutItems)
        )
        workoutSaveableManager.saveWorkoutData(data)
        refreshWorkoutCoroutine()
    }

    override fun onExerciseAdded() {
        // The saved copy is cleared first, so it is not restored over the workout that loadWorkout
        // loads.
        workoutSaveableManager.resetWorkoutDataSaved()
        loadWorkout()
    }

    override fun onExerciseDeleted() {
        // The same ASSIGNED type is stored in the manager and passed to
        // isWorkoutIntegrationCoroutine.
        val typeAssigned = WorkoutMobileOrigin.ASSIGNED
        workoutSaveableManager.setIsShowingWorkoutType(typeAssigned)
        viewModelScope.launch { isWorkoutIntegrationCoroutine(typeAssigned) }
    }

    override fun onWorkoutSaved() {
        workoutSaveableManager.resetWorkoutDataSaved()
    }

    override fun onSuperSerieUpdated() {
        workoutSaveableManager.setIsShowingWorkoutType(null)
    }
}

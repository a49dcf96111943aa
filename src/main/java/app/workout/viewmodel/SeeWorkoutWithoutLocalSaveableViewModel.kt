/*
 * A WorkoutViewModel variant whose construction marks the UI as loading and then loads the workout
 * on the IO dispatcher. Any later call to processWorkout only relaunches a refresh. The save, add,
 * delete and super-serie hooks are empty.
 */
package app.workout.viewmodel

import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import machines.repository.MachinesRepository
import workout.list2.WorkoutListKt
import workout.repository.WorkoutV2Repository

internal class SeeWorkoutWithoutLocalSaveableViewModel(
    workoutId: String,
    settingsRepository: SettingsRepository,
    workoutRepository: WorkoutV2Repository,
    manager: WorkoutListKt,
    machinesRepository: MachinesRepository
) : WorkoutViewModel(workoutId, settingsRepository, workoutRepository, manager,machinesRepository) {

    init {
        viewModelScope.launch {
            // This is set before switching to IO, so the loading flag is published before
            // loadWorkout starts.
            validationState.value = StateWorkoutUI(loading = true)
            withContext(Dispatchers.IO){
                loadWorkout()
            }
        }
    }

    override suspend fun processWorkout(isRestore: Boolean, seriePosition: Boolean) {
        // Launched in viewModelScope rather than awaited, so the suspend call returns before the
        // refresh finishes and isRestore/seriePosition are ignored.
        viewModelScope.launch {
            refreshWorkoutCoroutine()
        }
    }

    /**
     * These hooks are empty, so in this class those events trigger no follow-up work.
     */
    override fun onWorkoutSaved() {}
    override fun onExerciseAdded() {}
    override fun onExerciseDeleted() {}
    override fun onSuperSerieUpdated() {}
}

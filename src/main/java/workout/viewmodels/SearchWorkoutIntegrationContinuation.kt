/*
 * Refreshes one editable exercise from the machine integration search, run on the IO dispatcher,
 * and reports progress through eventState: searching first, then a sync-success event after
 * rebuilding the exercise and refreshing workout data, or an error event on failure.
 */
package workout.viewmodels

import apiresult.Result
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DetailExerciseEditableViewModel.searchWorkoutIntegrationResult(
    showSyncDataSuccess: Boolean
) {
    eventState.value = StateWorkoutIntegrationEvent(searching = true)
    val searchWorkoutIntegrationResult = withContext(Dispatchers.IO) {
        machinesRepository.searchWorkoutIntegration(
            platformOrigin = workoutMobileOrigin,
            idExercise = exerciseItem.idExercise
        )
    }
    when (searchWorkoutIntegrationResult) {
        is Result.Success -> {
            // Takes the first result's fields and all results' series combined, so results A with
            // 2 series and B with 3 give A's fields and 5 series; an empty list keeps the current
            // fields but clears the series.
            val renewExercise =
                searchWorkoutIntegrationResult.data.let { it.firstOrNull() to it.flatMap { ex -> ex.series } }
            // The state becomes COMPLETED only when showSyncDataSuccess is false, otherwise
            // PENDING.
            exerciseItem = exerciseItem.copy(
                restTime = (renewExercise.first ?: exerciseItem).restTime,
                idWorkoutPlatform = renewExercise.first?.idWorkoutPlatform
                    ?: exerciseItem.idWorkoutPlatform,
                observationStaff = renewExercise.first?.observationStaff
                    ?: exerciseItem.observationStaff,
                state = if (!showSyncDataSuccess) StateExercise.COMPLETED else StateExercise.PENDING,
                series = renewExercise.second
            )
            refreshWorkoutData()
            eventState.value =
                StateWorkoutIntegrationEvent(showSyncDataSuccess = true)
        }

        is Result.Failure -> {
            eventState.value = StateWorkoutIntegrationEvent(
                responseError = true,
                showSyncDataSuccess = false,
                searching = false
            )
        }
    }
}

/*
 * Asks the machines repository, on the IO dispatcher, whether a workout from the given origin is
 * an integration. The answer is published as an event, carrying the sync flag on success or
 * responseError for any other result.
 */
package workout.viewmodels

import apiresult.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.getIsWorkoutIntegration(origin: WorkoutMobileOrigin) {
    val result = withContext(Dispatchers.IO) { machinesRepository.getIsWorkoutIntegration(origin, null) }
    if (result is Result.Success) {
        // canEdit follows the response's value.
        mutableEventState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(isSyncEnabled = result.data.value)
    } else {
        mutableEventState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(responseError = true)
    }
}

package app.workout.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports the outcome through _uiState: success carries the result's value, and any non-success
 * result only sets the error flag.
 */
internal suspend fun WorkoutViewModel.isWorkoutIntegrationCoroutine(
    origin: WorkoutMobileOrigin
) {
    // The repository call runs on Dispatchers.Default, and the state is set back on the caller's
    // context.
    val result = withContext(Dispatchers.Default) {
        machinesRepository.getIsWorkoutIntegration(
            workoutMobileOrigin = origin,
            null
        )
    }
    when (result) {
        is Result.Success -> {
            _uiState.value = StateWorkoutIntegrationEvent(
                showDataWorkoutIntegration = result.data.value
            )
        }

        else -> {
            _uiState.value = StateWorkoutIntegrationEvent(
                errorWorkoutViewData = true
            )
        }
    }
}

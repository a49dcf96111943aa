package app.workout.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports the outcome through uiState: success carries the result's value, and any non-success
 * result only sets the error flag; the dialogs that uiState shows stay as they are.
 */
internal suspend fun WorkoutViewModel.isWorkoutIntegrationCoroutine(
    origin: WorkoutMobileOrigin
) {
    // The repository call runs on Dispatchers.Default, and the state is set back on the caller's
    // context.
    val result = withContext(Dispatchers.Default) {
        machinesRepository.getIsWorkoutIntegration(
            mobileOrigin = origin,
            null
        )
    }
    when (result) {
        is Result.Success -> {
            uiState.value = uiState.value.copy(
                isSyncEnabled = result.data.value
            )
        }

        else -> {
            uiState.value = uiState.value.copy(
                responseError = true
            )
        }
    }
}

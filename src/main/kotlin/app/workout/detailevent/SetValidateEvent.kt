/*
 * Waits for the repository call on the IO dispatcher, then posts one event to uiEvent on the
 * caller's context.
 */
package app.workout.detailevent

import apiresult.Result
import com.zalnerix.common.entities.uimodel.programs.EventValidateConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the event's new state; the screen goes back on success and shows the error dialog otherwise. */
internal suspend fun DetailEventViewModel.setValidateEvent(idProgram: String, event: EventValidateConfig) {
    val response = withContext(Dispatchers.IO) { workoutProgramsRepository.validateEvent(programId = idProgram, event = event) }
    // Only a Success whose data is true counts; false or any other result sets the error flag.
    uiEvent.value = if (response is Result.Success && response.data) {
        DetailEventUiEvent(onValidateSuccess = true)
    } else {
        DetailEventUiEvent(onValidateError = true)
    }
}

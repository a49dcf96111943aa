/*
 * Loads one program calendar event. It marks the state as loading, fetches the event details on
 * the IO dispatcher, and then replaces the state with either the mapped workout item or an error
 * flag.
 */
package app.workout.program2

import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.workout.program2.GetCalendarProgramEventEditableViewModel.GetCalendarProgramEventEditableState
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.api.workout.programs.toWorkoutItemInProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun GetCalendarProgramEventEditableViewModel.loadCalendarProgramEvent(
    idProgram: String,
    idProgramDetail: String,
    type: Int
) {
    // This is set synchronously before the launch, so the UI sees loading at once and any earlier
    // data or error is cleared.
    state.value = GetCalendarProgramEventEditableState(loading = true)
    viewModelScope.launch {
        val responseProgramItem = withContext(Dispatchers.IO) {
            // The event's type is its eventId, and the calendar's program detail is its itemId.
            workoutProgramsRepository.getEventDetails(
                eventId = type,
                programId = idProgram,
                itemId = idProgramDetail
            )
        }
        // Every non-Success result, whatever its kind, leads to the same error state with no data.
        when (responseProgramItem) {
            is Result.Success -> {
                state.value = showWorkoutInEvent(responseProgramItem.data)
            }
            else -> {
                state.value = showError()
            }
        }
    }
}

private fun GetCalendarProgramEventEditableViewModel.showWorkoutInEvent(
    itemDto: ProgramItemDetailsDto
):GetCalendarProgramEventEditableState{
    // The positional false is loading, and error keeps its default of false.
    return GetCalendarProgramEventEditableState(false,itemDto.toWorkoutItemInProgram())
}

private fun GetCalendarProgramEventEditableViewModel.showError():GetCalendarProgramEventEditableState{
    // data stays null, so an error state never carries a stale item.
    return GetCalendarProgramEventEditableState(false, error = true)
}

package app.workout.program2

import app.apiresult.Result
import app.workout.program2.GetCalendarProgramEventEditableViewModel.GetCalendarProgramEventEditableState
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GetCalendarProgramEventEditableViewModel.getCalendarProgramEventEditable(
    idCalendar: String,
    datePerformed: String,
    timeOfDay: Int
) {
    val responseProgramItem = withContext(Dispatchers.IO) {
        // timeOfDay is passed as idProgramItem and idCalendar as idProgram; the argument names
        // differ from the parameter names here.
        workoutProgramsRepository.getEventDetails(
            idProgramItem = timeOfDay,
            idProgram = idCalendar,
            date = datePerformed
        )
    }
    // Any result other than Success, including loading or error variants, shows the error state.
    when(responseProgramItem) {
        is Result.Success -> {
            // Replaces the whole state, clearing any earlier error flag.
            state.value = showWorkoutInEvent(responseProgramItem.data)
        }
        else -> {
            state.value = showError()
        }
    }
}

private fun GetCalendarProgramEventEditableViewModel.showWorkoutInEvent(
    itemDto: ProgramItemDetailsDto
):GetCalendarProgramEventEditableState{
    // loading is false and error keeps its default false, so a success always clears a previous
    // error.
    return GetCalendarProgramEventEditableState(false,itemDto.toWorkoutItemInProgram())
}

private fun GetCalendarProgramEventEditableViewModel.showError():GetCalendarProgramEventEditableState{
    // data stays null, so a failed load drops any previously shown workout.
    return GetCalendarProgramEventEditableState(false, error = true)
}

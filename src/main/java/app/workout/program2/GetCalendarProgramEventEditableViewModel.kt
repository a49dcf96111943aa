/*
 * Holds the state of a program calendar event loaded for editing. loadCalendarProgramEvent writes
 * the mutable state, and the UI collects the read-only uiState view of it.
 */
package app.workout.program2

import androidx.lifecycle.ViewModel
import customapp.CustomAppRepository
import workout.repository.WorkoutProgramsRepository
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GetCalendarProgramEventEditableViewModel(
    val workoutProgramsRepository: WorkoutProgramsRepository,
    val customAppRepository: CustomAppRepository
) : ViewModel() {
    /**
     * Starts idle: not loading, no data and no error. Each update replaces the whole value.
     */
    val state = MutableStateFlow(GetCalendarProgramEventEditableState())
    val uiState = state.asStateFlow()
    data class GetCalendarProgramEventEditableState (
        val loading: Boolean = false,
        val data: WorkoutItemInProgram? = null,
        val error: Boolean = false
    )
}

/*
 * Loads one workout's calendar details once, when the view model is created, and exposes the
 * outcome as a read-only StateFlow. The repository call runs on Dispatchers.IO inside
 * viewModelScope, so it is cancelled along with the view model; success stores the data and
 * failure sets errorLoading.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutV2Repository

internal class WorkoutDetailsInCalendarViewModel(
    val workoutId: String,
    private val settingsRepository: SettingsRepository,
    internal val workoutV2Repository: WorkoutV2Repository,
) : ViewModel() {

    private val state = MutableStateFlow(WorkoutDetailsInCalendarState())
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            loadWorkoutDetails()
        }
    }

    private suspend fun loadWorkoutDetails() {
        when (val response = withContext(Dispatchers.IO) {
            workoutV2Repository.getWorkoutDetailsInCalendar(workoutId)
        }) {
            is Result.Success -> {
                // Each branch builds a fresh state, so loading keeps its default false in every
                // state set here.
                state.value = WorkoutDetailsInCalendarState(
                    data = response.data
                )
            }

            is Result.Failure -> {
                state.value = WorkoutDetailsInCalendarState(
                    errorLoading = true
                )
            }
        }
    }

    /**
     * Defaults mean no data and no error, which is what collectors see until the load returns.
     */
    internal data class WorkoutDetailsInCalendarState(
        val loading: Boolean = false,
        val data: WorkoutUiData? = null,
        val errorLoading: Boolean = false,
    )
}

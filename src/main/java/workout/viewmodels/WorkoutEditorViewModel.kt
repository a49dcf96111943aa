/*
 * Holds the workout editor's data. The DTO is converted once to WorkoutUiData, and a StateFlow of
 * State is exposed read-only through state while stateFlow stays writable.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.workout.viewmodel.BasicDataWorkout
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import workout.list2.WorkoutListKt

class WorkoutEditorViewModel(
    workoutDto: WorkoutDataDto,
    val settingsRepository: SettingsRepository,
    private val manager: WorkoutListKt
) : ViewModel() {

    data class State(
        val loading: Boolean = false,
        val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
        val workoutItems: List<WorkoutItem> = emptyList()
    )

    val workoutUiData: WorkoutUiData = workoutDto.toWorkoutUiData()
    val stateFlow = MutableStateFlow(State())
    val state = stateFlow.asStateFlow()

    /**
     * These are plain working copies, separate from State, so changing them emits nothing until
     * stateFlow is assigned.
     */
    var workoutItems: List<WorkoutItem> = listOf()
    var basicDataWorkout: BasicDataWorkout = BasicDataWorkout()

    /**
     * The init block comes after all the property initializers, so the launched coroutine finds
     * them set even if it starts running at once.
     */
    init {
        viewModelScope.launch {
            loadWorkoutContinuation()
        }
    }
}

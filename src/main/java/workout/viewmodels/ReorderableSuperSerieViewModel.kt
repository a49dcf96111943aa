/*
 * Publishes one super serie's exercises and name as State for the UI. Init sets a loading state,
 * copies superSerie.exercises into exercises and then replaces the state with that list and the
 * serie name, using an empty string when the name is null. The state set in init is the only one
 * published.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.workout.viewmodel.BasicDataWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import workout.list2.WorkoutListKt

class ReorderableSuperSerieViewModel(
    val superSerie: WorkoutSuperSerieItem,
    val settingsRepository: SettingsRepository,
    manager: WorkoutListKt,
) : ViewModel() {
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Empty until the init coroutine copies in the super serie's exercises.
     */
    var exercises: List<WorkoutItem> = emptyList()

    init {
        viewModelScope.launch {
            _uiState.value = State(loading = true)
            exercises = superSerie.exercises
            _uiState.value =
                State(
                    superSerieItems = exercises,
                    superSerieTitle = superSerie.name.orEmpty()
                )
        }
    }

    /**
     * basicDataWorkout always keeps its default value here.
     */
    data class State(
        val loading: Boolean = false,
        val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
        val superSerieItems: List<WorkoutItem> = emptyList(),
        val superSerieTitle: String = ""
    )
}

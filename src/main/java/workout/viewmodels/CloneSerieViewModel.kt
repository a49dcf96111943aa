package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CloneSerieViewModel(
    serieToEdit: WorkoutSeries,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(CloneSerieUiState())
    val uiState: StateFlow<CloneSerieUiState> = mutableUiState.asStateFlow()

    /**
     * Set from the init coroutine, so it is still null until that coroutine has run.
     */
    var serieToEdit: WorkoutSeries? = null
    var pendingSeries: WorkoutSeries? = null

    init {
        // The loading state is raised and lowered in the same coroutine with no suspension
        // between, so collectors may only see the final false state.
        viewModelScope.launch {
            mutableUiState.value = CloneSerieUiState(loading = true)
            this@CloneSerieViewModel.serieToEdit = serieToEdit
            mutableUiState.value = CloneSerieUiState(loading = false)
        }
    }

    /**
     * selectedSerie is never set here and stays null.
     */
    data class CloneSerieUiState(
        val loading: Boolean = false,
        val selectedSerie: WorkoutSeries? = null
    )
}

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
    val settingsRepository: SettingsRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(CloneSerieUiState())
    val uiState: StateFlow<CloneSerieUiState> = _uiState.asStateFlow()

    /** The serie being edited: a copy of [serieToEdit] that takes the cloned values. */
    val serie: WorkoutSeries = serieToEdit.copy()

    /**
     * Set from the init coroutine, so it is still null until that coroutine has run.
     */
    var serieToEdit: WorkoutSeries? = null
    var pendingSeries: WorkoutSeries? = null

    init {
        // The loading state is raised and lowered in the same coroutine with no suspension
        // between, so collectors may only see the final false state.
        viewModelScope.launch {
            _uiState.value = CloneSerieUiState(loading = true)
            this@CloneSerieViewModel.serieToEdit = serieToEdit
            _uiState.value = CloneSerieUiState(loading = false)
        }
    }

    /** A tapped serie becomes the one whose values are cloned. */
    fun customClonedSerie(selectedSerie: WorkoutSeries) = setSelectedSerieCoroutine(selectedSerie)

    /** The selected serie's volume, intensity and effort go onto [serie]. */
    fun customClonedEditedSerie(sourceSerie: WorkoutSeries) = CloneSerieEditCoroutine(this, sourceSerie)()

    /**
     * selectedSerie is set by setSelectedSerieCoroutine.
     */
    data class CloneSerieUiState(
        val loading: Boolean = false,
        val selectedSerie: WorkoutSeries? = null
    )
}

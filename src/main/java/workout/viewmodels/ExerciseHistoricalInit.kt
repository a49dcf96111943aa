/*
 * Publishes a loading state, then starts loading the historical series in the view model's scope
 * with no repetition or load filter.
 */
package workout.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ExerciseHistoricalViewModel.init() {
        uiStateFlow.value = HistoricalExerciseUiState(
            loading = true
        )
        viewModelScope.launch {
            HistoricalSeriesListCoroutine(
                repetitionFilter = null,
                loadFilter = null
            )
        }
    }

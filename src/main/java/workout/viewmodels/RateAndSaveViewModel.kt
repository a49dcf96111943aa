package workout.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import workout.repository.WorkoutV2Repository

/**
 * Holds the series being rated for one workout and exposes its state and events as read-only
 * flows.
 */
internal class RateAndSaveViewModel(
    private val workoutId: String,
    private val workoutRepository: WorkoutV2Repository,
) : ViewModel() {
    private val seriesFlow = MutableStateFlow(RateAndSaveState())
    val series = seriesFlow.asStateFlow()
    private val uiStateFlow = MutableStateFlow(RateAndSaveEvents())
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Plain mutable working copy, separate from the series flow, so changing it does not emit
     * anything.
     */
    var currentSeries: RateAndSaveState = RateAndSaveState()

    var exerciseName: String? = null
}

package workout.viewmodels

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import workout.repository.WorkoutV2Repository

/**
 * Holds the series being rated for one workout and exposes its state and events as read-only
 * flows.
 */
internal class RateAndSaveViewModel(
    internal val workoutId: String,
    internal val workoutRepository: WorkoutV2Repository,
) : ViewModel() {
    private val seriesFlow = MutableStateFlow(RateAndSaveState())
    val series = seriesFlow.asStateFlow()
    internal val uiStateFlow = MutableStateFlow(RateAndSaveEvents())
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Plain mutable working copy, separate from the series flow, so changing it does not emit
     * anything.
     */
    var currentSeries: RateAndSaveState = RateAndSaveState()

    var exerciseName: String? = null

    /** The form's state as the screen resets it (the same flow as [series]). */
    val state: MutableStateFlow<RateAndSaveState> get() = seriesFlow

    /** The finish screen's rate, save choice, name and photo; confirm saves it when asked to. */
    fun onEvent(event: RateAndSaveEvents.UserEvent) {
        when (event) {
            is RateAndSaveEvents.OnRateChanged -> update(currentSeries.copy(rate = event.rate))
            is RateAndSaveEvents.OnSaveTrainingChanged -> update(currentSeries.copy(isFavorite = event.save))
            is RateAndSaveEvents.OnNameChanged -> update(currentSeries.copy(name = event.name))
            is RateAndSaveEvents.OnImageSelected -> {
                // The photo goes with the saved workout as Base64 text.
                exerciseName = event.uri?.let { uri ->
                    event.context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.DEFAULT) }
                }
                update(currentSeries.copy(imageUri = event.uri))
            }
            is RateAndSaveEvents.OnConfirm -> {
                currentSeries = seriesFlow.value
                if (!currentSeries.isFavorite) {
                    uiStateFlow.value = RateAndSaveEvents(onConfirmProcessSuccess = true)
                } else {
                    uiStateFlow.value = RateAndSaveEvents(loading = true)
                    viewModelScope.launch { confirmRateAndSave(event.context, this@RateAndSaveViewModel) }
                }
            }
        }
    }

    private fun update(newState: RateAndSaveState) {
        currentSeries = newState
        seriesFlow.value = newState
    }
}

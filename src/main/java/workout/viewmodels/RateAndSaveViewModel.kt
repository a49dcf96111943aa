package workout.viewmodels

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import workout.repository.WorkoutV2Repository

/**
 * Holds the form being rated for one workout and exposes its state and events as read-only
 * flows.
 */
internal class RateAndSaveViewModel(
    internal val workoutId: String,
    internal val workoutRepository: WorkoutV2Repository,
) : ViewModel() {
    private val formStateFlow = MutableStateFlow(RateAndSaveState())
    val formState = formStateFlow.asStateFlow()
    internal val uiStateFlow = MutableStateFlow(RateAndSaveEvents())
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Plain mutable working copy, separate from the form flow, so changing it does not emit
     * anything.
     */
    var currentForm: RateAndSaveState = RateAndSaveState()

    var base64Photo: String? = null

    /** The form's state as the screen resets it (the same flow as [formState]). */
    val state: MutableStateFlow<RateAndSaveState> get() = formStateFlow

    /** The finish screen's rate, save choice, name and photo; confirm saves it when asked to. */
    fun onEvent(event: RateAndSaveEvents.UserEvent) {
        when (event) {
            is RateAndSaveEvents.OnRateChanged -> update(currentForm.copy(rate = event.rate))
            is RateAndSaveEvents.OnSaveTrainingChanged -> update(currentForm.copy(isFavorite = event.save))
            is RateAndSaveEvents.OnNameChanged -> update(currentForm.copy(name = event.name))
            is RateAndSaveEvents.OnImageSelected -> {
                // The photo goes with the saved workout as Base64 text.
                base64Photo = event.uri?.let { uri ->
                    event.context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.DEFAULT) }
                }
                update(currentForm.copy(imageUri = event.uri))
            }
            is RateAndSaveEvents.OnConfirm -> {
                currentForm = formStateFlow.value
                if (!currentForm.isFavorite) {
                    uiStateFlow.value = RateAndSaveEvents(onConfirmProcessSuccess = true)
                } else {
                    uiStateFlow.value = RateAndSaveEvents(loading = true)
                    viewModelScope.launch { confirmRateAndSave(event.context, this@RateAndSaveViewModel) }
                }
            }
        }
    }

    private fun update(newState: RateAndSaveState) {
        currentForm = newState
        formStateFlow.value = newState
    }
}

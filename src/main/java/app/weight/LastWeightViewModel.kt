/*
 * Holds the last-weight screen state as a mutable flow, which the request extension writes, and
 * exposes a read-only view of it to observers.
 */
package app.weight

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.home.CurrentWeightRepository

class LastWeightViewModel(
    val settingsRepository: SettingsRepository,
    internal val currentWeightRepository: CurrentWeightRepository
) : ViewModel() {
    /**
     * Starts empty until a request completes, and is internal so the extension can write it.
     */
    internal val weightState: MutableStateFlow<LastWeightUiState> = MutableStateFlow(
        LastWeightUiState()
    )
    val weightStateFlow = weightState.asStateFlow()
}

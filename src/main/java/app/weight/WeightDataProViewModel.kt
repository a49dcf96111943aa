/*
 * Holds a pro scale reading together with the settings and measurements repositories. It exposes a
 * UI state of detail rows and health statuses that starts as two empty lists and is not written to
 * in this class.
 */
package app.weight

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import measurements.MeasurementsRepository
import app.compose.healthstatus.HealthStatus
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WeightDataProViewModel(
    val weightData: WeightDataPro,
    val settingsRepository: SettingsRepository,
    val sendMeasurementsRepository: MeasurementsRepository
) : ViewModel() {

    /**
     * Internal rather than private, so other code in the same module can set the state.
     */
    internal val _uiState: MutableStateFlow<WeightDataProUiState> =
        MutableStateFlow(WeightDataProUiState())
    val uiStateFlow: StateFlow<WeightDataProUiState> = _uiState.asStateFlow()

    data class WeightDataProUiState(
        val healthData: List<WeightDataProDetails> = emptyList(),
        val healthStatus: List<HealthStatus> = emptyList()
    )
}

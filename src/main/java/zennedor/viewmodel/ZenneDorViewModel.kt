package zennedor.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.home.ScheduleTaskRepository

class ZenneDorViewModel(
    val settingsRepository: SettingsRepository,
    val getSheduleTaskRepository: ScheduleTaskRepository
) : ViewModel() {

    /**
     * Exposed publicly so RequestDiaryDataCoroutine can write state; screens should read uiState
     * instead.
     */
    val mutableUiState = MutableStateFlow(ZenneDorUiState())
    /**
     * Read-only view of the same flow.
     */
    val uiState: StateFlow<ZenneDorUiState> = mutableUiState.asStateFlow()

    /**
     * Loads the member's diary; with filterCheckInOut only the entries other than class bookings
     * and waiting-list places are kept.
     */
    suspend fun requestDiaryDataCoroutine(filterCheckInOut: Boolean) {
        RequestDiaryDataCoroutine(this, filterCheckInOut).requestYourDiaryData()
    }
}

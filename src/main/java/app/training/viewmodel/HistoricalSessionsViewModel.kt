/*
 * Exposes past training sessions to the UI: loadSessions starts a coroutine that calls
 * getHistoricalSessions, which fills the sessions event.
 */
package app.training.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import training.HistoricalSessionsRepository

class HistoricalSessionsViewModel(
    val historicalSessionsRepository: HistoricalSessionsRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {


    val sessions = SingleLiveEvent<HistoricalSessionsList?>()

    /** Loads the past sessions of the exercise [idExercise] in the routine [idWorkoutHeader] into sessions. */
    fun loadSessions(idWorkoutHeader: Int, idExercise: Int) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared
        // and a late result is not posted.
        viewModelScope.launch { getHistoricalSessions(idWorkoutHeader, idExercise) }
    }

}

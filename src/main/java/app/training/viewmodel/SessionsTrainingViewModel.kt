package app.training.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.preferences.InfoMessagePreferences
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import kotlinx.coroutines.launch
import training.TrainingRepository

class SessionsTrainingViewModel(
    val controlShowPercentPreferences: InfoMessagePreferences,
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository
) : ViewModel() {

    /**
     * Assigned only on a successful load, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionsResume: SessionResume
    /**
     * Emits null when a load fails, so observers must handle a null value.
     */
    val sessionResumeLiveData = SingleLiveEvent<SessionResume>()

    /** Loads this week's sessions (on every return to the list). */
    fun requestSessions() {
        viewModelScope.launch { RequestTrainingDataCoroutine(this@SessionsTrainingViewModel)() }
    }

    /** The list's pull to refresh: the same load. */
    fun refreshSessionData() = requestSessions()
}

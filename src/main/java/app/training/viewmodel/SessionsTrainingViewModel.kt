package app.training.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.preferences.InfoMessagePreferences
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.sessions.SessionResume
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

}

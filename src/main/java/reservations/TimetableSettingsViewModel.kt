package reservations

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/**
 * View model for settings.
 */
class TimetableSettingsViewModel(private val settingsRepository: SettingsRepository) : ViewModel()

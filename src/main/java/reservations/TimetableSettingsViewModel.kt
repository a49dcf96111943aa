package reservations

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/**
 * View model for settings.
 */
class TimetableSettingsViewModel(val settingsRepository: SettingsRepository) : ViewModel()

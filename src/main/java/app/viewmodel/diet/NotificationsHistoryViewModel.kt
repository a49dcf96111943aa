package app.viewmodel.diet

import androidx.lifecycle.ViewModel
import app.notifications.repository.NotificationsHistoryRepository
import app.repository.SettingsRepository

/**
 * Takes both repositories as plain parameters, so neither is kept after construction.
 */
class NotificationsHistoryViewModel(
    settingsRepository: SettingsRepository,
    notificationsHistoryRepository: NotificationsHistoryRepository,
) : ViewModel() {

}

/*
 * Holds the two repositories that AssistantConfigChangeCoroutine reads through this view model,
 * and the event it writes the save outcome to.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import repository.CheckPropertyPermissionRepository

class AssistantConfigViewModel(
    val settingsRepository: SettingsRepository,
    val checkPropertyPermissionRepository: CheckPropertyPermissionRepository
) : ViewModel() {

    val saveState = SingleLiveEvent<Boolean>()
}

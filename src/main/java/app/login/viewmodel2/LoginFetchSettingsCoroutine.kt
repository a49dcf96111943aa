/*
 * Suspend wrapper that returns the settings repository's result unchanged, for getSettings.
 */
package app.login.viewmodel2

import apiresult.Result
import com.zalnerix.common.entities.api.SettingsData

internal suspend fun LoginViewModelImpl.fetchSettings(): Result<SettingsData> {
    return settingsRepository.getSettings()
}

/*
 * A view model that takes a SettingsRepository but keeps no state.
 */
package app.brivira

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

class AuthSettingsViewModel(
    settingsRepository: SettingsRepository
) : ViewModel()

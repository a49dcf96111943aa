/*
 * Declares a view model that keeps the settings repository as a property. The centers repository
 * is only a constructor parameter and is not stored.
 */
package wallet.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.CentersRepository
import app.repository.SettingsRepository

class SettingsComposeViewModel(
    val settingsRepository: SettingsRepository,
    centersRepository: CentersRepository
) : ViewModel()

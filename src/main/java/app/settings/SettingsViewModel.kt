/*
 * Holds the settings repository and a one-shot event stream that hands navigation screens to its
 * observers.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.navigation7.NavigationScreen
import app.repository.SettingsRepository

class SettingsViewModel(val settingsRepository: SettingsRepository) : ViewModel() {

    val events = SingleLiveEvent<NavigationScreen>()
}

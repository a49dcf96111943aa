/*
 * Holds both repositories and lopdRequired, which the acceptLOPD extension fills with the call's
 * success.
 */
package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.launch

class DietLOPDViewModel(
    val dietRepository: DietRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    val lopdRequired = SingleLiveEvent<Boolean>()

    fun acceptLopd() {
        // Runs acceptLOPD in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { acceptLOPD() }
    }
}

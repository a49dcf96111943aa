package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository

class DietLOPDViewModel(
    val dietRepository: DietRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    /**
     * Signals whether the LOPD step is still required by the observer.
     */
    val lopdRequired = SingleLiveEvent<Boolean>()
}

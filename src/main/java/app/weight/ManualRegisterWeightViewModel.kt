/*
 * Holds the dependencies and the save event used by the manual-weight extension, plus a unit flag
 * for the form.
 */
package app.weight

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.health.ManualRegisterWeightRepository
import app.repository.SettingsRepository

class ManualRegisterWeightViewModel(
    internal val settingsRepository: SettingsRepository,
    internal val manualRegisterWeightRepository: ManualRegisterWeightRepository
) : ViewModel() {

    /**
     * Read from the regional settings once, on first access, and any length label other than "cm"
     * counts as imperial.
     */
    private val imperialUnits by lazy {
        with(settingsRepository.getRegionalConfiguration()) {
            centimetersText != "cm"
        }
    }

    val saveResult = SingleLiveEvent<Boolean>()

    val isImperial: Boolean
        get() = imperialUnits
}

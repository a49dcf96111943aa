package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import healthtest.HealthTestRepository

class ProfileCustomizationViewModel (
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Single-shot Boolean event; nothing in this class posts to it.
     */
    val booleanState: SingleLiveEvent<Boolean> = SingleLiveEvent()


}

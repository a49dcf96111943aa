package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.config.SingleLiveEvent
import healthtest.HealthTestRepository

class CooperTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * SingleLiveEvent delivers each value once; a null value means loading failed.
     */
    val result = SingleLiveEvent<CooperTestCompleteData>()

    val usesMeters: Boolean
        get() = settingsRepository.regionalConfiguration.centimetersText != "cm"

    val metersTextAlternative2: String
        get() = settingsRepository.regionalConfiguration.metersTextAlternative

}

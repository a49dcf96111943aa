/*
 * Holds the repositories used by the Cooper request and exposes its outcome through a single-event
 * result. requestCooperData starts a CooperDataRequest in viewModelScope, so the load is cancelled
 * when the view model is cleared.
 */
package healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.config.SingleLiveEvent
import healthtest.HealthTestRepository

class CooperTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val result = SingleLiveEvent<CooperTestCompleteData?>()

    /**
     * True whenever the regional centimeters text is anything other than "cm"; in that case the
     * chart converts distances to miles.
     */
    val usesMeters: Boolean
        get() = settingsRepository.getRegionalConfiguration().centimetersText != "cm"

    val metersTextAlternative: String
        get() = settingsRepository.getRegionalConfiguration().metersTextAlternative


    fun requestCooperData(context: Context) {
        viewModelScope.launch { CooperDataRequest(this@CooperTestViewModel, context).load(this) }
    }
}

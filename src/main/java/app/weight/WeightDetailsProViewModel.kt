/*
 * Holds the repositories for sending weight measurements and reading settings. It also has public
 * error and loading SingleLiveEvent fields and a private list of health statuses.
 */
package app.weight

import androidx.lifecycle.ViewModel
import app.compose.healthstatus.HealthStatus
import app.config.SingleLiveEvent
import app.health.SendWeightMeasurementsRepository
import app.repository.SettingsRepository

class WeightDetailsProViewModel(
    private val sendWeightMeasurementsRepository: SendWeightMeasurementsRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    val  _onError = SingleLiveEvent<Boolean>()

    val  _onLoading = SingleLiveEvent<Boolean>()

    private var healthStatusArrayList = ArrayList<HealthStatus>()


}

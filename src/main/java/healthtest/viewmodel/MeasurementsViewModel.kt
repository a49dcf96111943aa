package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import healthtest.HealthTestRepository

internal class MeasurementsViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Holds the chart state to render; null means the load failed or there was no data.
     */
    val chartLiveData = SingleLiveEvent<MeasurementsCompleteData>()
    /**
     * Starts empty and is replaced only when a measurements request succeeds;
     * ChangeMeasurementsType reads its keys.
     */
    var measurementsByType = mapOf<Int, ArrayList<MeasurementsDataItem>>()
}

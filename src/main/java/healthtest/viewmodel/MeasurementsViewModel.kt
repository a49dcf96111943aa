/*
 * Keeps the per-type measurements from the last backend load and publishes chart data for the
 * chosen type through a single-event live value. loadMeasurements fetches the data and shows the
 * first type. changeMeasurementsType reuses the stored map, so it depends on an earlier successful
 * load.
 */
package healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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

    val chartLiveData = SingleLiveEvent<MeasurementsCompleteData?>()
    /**
     * This map is replaced only when a load succeeds. Until then it stays empty.
     */
    var measurementsByType = mapOf<Int, ArrayList<MeasurementsDataItem>>()

    fun loadMeasurements(context: Context) {
        viewModelScope.launch { with(RequestMeasurementsData(this@MeasurementsViewModel, context)) { execute() } }
    }

    /** Shows the body part [type] (its label's id) of the last load, without asking the backend again. */
    fun changeMeasurementsType(type: Int, context: Context) {
        viewModelScope.launch {
            // getValue throws NoSuchElementException if the type is not in the stored map, for
            // example when no load has succeeded yet.
            with(ChangeMeasurementsType(type, this@MeasurementsViewModel, measurementsByType.getValue(type), context)) { execute() }
        }
    }
}

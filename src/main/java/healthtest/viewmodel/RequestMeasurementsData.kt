/*
 * Fetches the current user's measurements grouped by type, stores the map on the view model and
 * publishes the chart for the first type in the map's key order. A failed request, an empty map or
 * any exception while building the chart publishes null instead.
 */
package healthtest.viewmodel

import android.content.Context
import apiresult.Result
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestMeasurementsData(
    private val viewModel: MeasurementsViewModel,
    private val context: Context
) {

    suspend fun CoroutineScope.execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getMeasurementsTest(
                viewModel.loginRepository.getIdUser()
            )
        }
        when (result) {
            is Result.Success -> {
                val measurementsByType = result.data
                // The map is stored before the chart is built, so later type switches can still
                // use it if building this first chart fails.
                viewModel.measurementsByType = measurementsByType
                try {
                    val keysList = measurementsByType.keys.toList()
                    // If the map is empty, keysList[0] throws, and the catch below turns that into
                    // a null chart.
                    val measurementsByItem = measurementsByType[keysList[0]]!!
                    val type = keysList[0]
                    val builder = MeasurementsLineDataBuilder(measurementsByItem, viewModel, context)
                    val lineData = withContext(this@execute.coroutineContext) {
                        builder.build()
                    }

                    viewModel.chartLiveData.value = MeasurementsCompleteData(
                        type,
                        keysList,
                        measurementsByItem.toMutableList() as ArrayList<MeasurementsDataItem>,
                        lineData
                    )
                } catch (e: Exception) {
                    viewModel.chartLiveData.value = null
                }
            }

            is Result.Failure -> {
                viewModel.chartLiveData.value = null
            }
        }
    }
}

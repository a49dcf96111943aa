/*
 * Rebuilds the chart for one body-part type from measurements the view model already holds, then
 * publishes it, so switching types needs no network call. It reads the view model's stored keys,
 * so it only makes sense after a successful load.
 */
package healthtest.viewmodel

import android.content.Context
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class ChangeMeasurementsType(
    private val measurementType: Int,
    private val viewModel: MeasurementsViewModel,
    private val measurements: ArrayList<MeasurementsDataItem>,
    private val context: Context
) {

    suspend fun CoroutineScope.execute() {
        val keysList = viewModel.measurementsByType.keys.toList()

        val builder = MeasurementsLineDataBuilder(measurements, viewModel, context)
        // Because this runs on the caller's own context, build stays on the same thread as the
        // live-value assignment below.
        val lineData = withContext(this@execute.coroutineContext) {
            builder.build()
        }

        viewModel.chartLiveData.value =
            MeasurementsCompleteData(measurementType, keysList, measurements, lineData)
    }
}

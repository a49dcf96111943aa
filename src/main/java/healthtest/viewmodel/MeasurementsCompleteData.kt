/*
 * Holds one measurement type's keys and data items together with the line chart drawn from them.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

data class MeasurementsCompleteData (
    var type: Int,
    var keys: List<Int>,
    val data: ArrayList<MeasurementsDataItem>,
    var lineData: LineChartData
)

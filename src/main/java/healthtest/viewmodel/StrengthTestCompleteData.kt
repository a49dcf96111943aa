/*
 * Groups strength test items with a type, keys and their line chart; every field except data can
 * be reassigned.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem

data class StrengthTestCompleteData(
    var type: String,
    var keys: List<String>,
    val data: ArrayList<StrengthTestDataItem>,
    var lineData: LineChartData
)

/*
 * Bundles a VO2 test response with its line chart data in one value.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData

data class V02TestCompleteData(
    val vO2TestData: V02TestData,
    val lineChartData: LineChartData,
)

/*
 * Pairs a blood pressure summary with the line chart built from it.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo

data class BloodPressureTestCompleteData(
    val info: BloodPressureInfo,
    val lineChartData: LineChartData
)

/*
 * Holds Cooper test data together with the line chart drawn from it.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData

data class CooperTestCompleteData(
    val cooperTestData: CooperTestData,
    val lineChartData: LineChartData
)

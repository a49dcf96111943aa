/*
 * Bundles a flexibility test response with line chart data so both travel together.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData

data class FlexibilityTestCompleteData(
    val flexibilityTestData: FlexibilityTestData,
    val lineChartData: LineChartData,
)

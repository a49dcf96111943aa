/*
 * Bundles Rockport test data with its chart; as a plain class it compares by identity.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData

class RockportTestCompleteData(
    val rockportTestData: RockportTestData,
    val lineChartData: LineChartData
)

/*
 * Like HeaderTestData, but its listener also receives values of type T.
 */
package ui.header

import app.chart.LineChartData

data class TabHeaderTestData<T>(
    val title: String,
    val listener: ValueHeaderListener<T>,
    val isEmpty: Boolean,
    val lineChartData: LineChartData?
)

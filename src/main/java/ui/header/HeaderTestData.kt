/*
 * Header data: title, listener, empty flag and an optional line chart.
 */
package ui.header

import app.chart.LineChartData

data class HeaderTestData(
    val title: String,
    val listener: HeaderListener,
    val isEmpty: Boolean,
    val lineChartData: LineChartData?
)

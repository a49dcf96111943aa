/*
 * Turns a list of body measurements into a single-line chart. Each point's x is its position in
 * date order, its y is the perimeter, and each axis label is that item's formatted date. The
 * regional unit text decides both the conversion and the series label; it is read once for each
 * point and once more for the series.
 */
package healthtest.viewmodel

import android.content.Context
import app.chart.LineChartData
import app.chart.LineChartEntry
import chartdata.ChartEntry
import dateformat.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

internal class MeasurementsLineDataBuilder(
    private val measurements: ArrayList<MeasurementsDataItem>,
    private val viewModel: MeasurementsViewModel,
    private val context: Context
) {
    fun build(): LineChartData {
        val xLineChart = arrayListOf<String>()
        // Only the first four measurements are charted, ordered by date
        val listOrder = measurements.take(4).sortedBy { it.date }

        // Labels and entries share the same index, so label i names point i. For example, three
        // items give three labels and x values 0f, 1f and 2f.
        listOrder.forEach {
            xLineChart.add(DateFormatter.formatDateScale(context, it.date))
        }

        val entries = arrayListOf<ChartEntry>()

        listOrder.forEachIndexed { index, item ->
            // Perimeters are in centimetres; convert to inches for other unit settings
            val perimeter = if (viewModel.settingsRepository.getRegionalConfiguration().centimetersText != "cm") {
                item.perimeter / 2.54
            } else {
                item.perimeter
            }
            entries.add(ChartEntry(index.toFloat(), perimeter.toFloat()))
        }
        val data = arrayListOf(
            LineChartEntry(
                color = R.color.color_line_chart_default,
                entries = entries,
                rightDependency = false,
                unit = viewModel.settingsRepository.getRegionalConfiguration().centimetersText,
                minValue = 0f
            )
        )
        return LineChartData(
            xVals = xLineChart,
            data = data,
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold
        )
    }
}

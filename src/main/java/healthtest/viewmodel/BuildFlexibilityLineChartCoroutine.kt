/*
 * Turns flexibility tests into one chart line: up to four tests are sorted by date, and each gives
 * a date label and a point at x equal to its index, so labelsRef[i] names point i; y is in
 * centimetres or inches per the regional setting.
 */
package healthtest.viewmodel

import android.content.Context
import app.chart.LineChartData
import app.chart.LineChartEntry
import chartdata.ChartEntry
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestItem
import dateformat.DateFormatter
import app.binding.formatDecimal

internal class BuildFlexibilityLineChartCoroutine constructor(
    private val data: FlexibilityTestData,
    private val viewModel: FlexibilityTestViewModel,
    private val context: Context
) {
    fun build(): LineChartData {
        // Keeps the first four items in their given order, then sorts only those by date; an empty
        // list yields no labels and no points.
        val orderedData = data.tests.take(4).sortedWith(FlexibilityTestDateComparator())

        val labelsRef: ArrayList<String> = arrayListOf()
        orderedData.map {
            labelsRef.add(
                DateFormatter.formatDateScale(context, it.date)
            )
        }

        val lineChartEntryList: ArrayList<LineChartEntry> = arrayListOf()
        val entryList: ArrayList<ChartEntry> = arrayListOf()

        for (i in orderedData.indices) {
            // When centimetersText is not "cm" the value is divided by 2.54, e.g. 30 gives 11.81…,
            // then formatted by formatDecimal(1) with any comma swapped for a dot so toFloat can
            // parse it.
            val value = if (viewModel.settingsRepository.getRegionalConfiguration().centimetersText == "cm") {
                orderedData[i].centimeters.toFloat()
            } else {
                // Converted to inches
                "${(orderedData[i].centimeters / 2.54).formatDecimal(1)}".replace(",", ".")
                    .toFloat()
            }
            entryList.add(ChartEntry(i.toFloat(), value))
        }
        lineChartEntryList.add(
            LineChartEntry(
                R.color.color_line_chart_default, entryList
            )
        )
        return LineChartData(
            xVals = labelsRef,
            data = lineChartEntryList,
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold,
        )
    }

    class FlexibilityTestDateComparator : Comparator<FlexibilityTestItem> {
        override fun compare(a: FlexibilityTestItem, b: FlexibilityTestItem): Int {
            return compareValues(a.date, b.date)
        }
    }
}

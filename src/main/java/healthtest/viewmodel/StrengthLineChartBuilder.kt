/*
 * Builds two-series line chart data from strength test items. It keeps the first four items,
 * orders them from oldest to newest, and emits one date label per test. It then adds a repetitions
 * series and a weight series that share those x positions. Weight stays in kilograms when the
 * regional centimeters text is "cm" and is converted to pounds otherwise.
 */
package healthtest.viewmodel

import android.content.Context
import app.chart.LineChartData
import app.chart.LineChartEntry
import chartdata.ChartEntry
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import app.binding.formatDecimal
import app.binding.kgToPounds
import dateformat.DateFormatter

class StrengthLineChartBuilder(
    private val items: List<StrengthTestDataItem>,
    private val viewModel: StrengthTestViewModel,
    private val context: Context
) {

    fun build(): LineChartData {

        val labels = arrayListOf<String>()
        // Both callers in this package pass a newest-first list, so these are the four latest
        // tests.
        val last4Tests = items.take(4)
        val sortedTests = last4Tests.sortedWith(StrengthDateComparator())

        for (item in sortedTests) {
            labels.add(DateFormatter.formatDateScale(context, item.dateTest))
        }

        val datasetReps = ArrayList<LineChartEntry>()
        val mutableEntriesReps = ArrayList<ChartEntry>()
        // Each point uses its index as x, so point i lines up with label i.
        for (i in sortedTests.indices) {
            mutableEntriesReps.add(ChartEntry(i.toFloat(), sortedTests[i].repetitions.toFloat()))
        }
        datasetReps.add(
            LineChartEntry(
                R.color.color_line_chart_default,
                mutableEntriesReps
            )
        )

        val datasetWeight = ArrayList<LineChartEntry>()
        val mutableEntriesWeight = ArrayList<ChartEntry>()

        for (i in sortedTests.indices) {
            mutableEntriesWeight.add(
                ChartEntry(
                    i.toFloat(),
                    if (viewModel.settingsRepository.getRegionalConfiguration().centimetersText == "cm") {
                        sortedTests[i].weight.toFloat()
                    } else {
                        sortedTests[i].weight.kgToPounds().formatDecimal(1).replace(",", ".")
                            .toFloat()
                    }
                )
            )
        }

        datasetWeight.add(
            LineChartEntry(
                R.color.color_line_chart_blue,
                mutableEntriesWeight,
                true,
                minValue = 20f
            )
        )

        // Reps are added before weight, so the reps series comes first in the chart data and the
        // weight series second.
        val datasets = ArrayList<LineChartEntry>()
        datasets.addAll(datasetReps)
        datasets.addAll(datasetWeight)

        return LineChartData(
            xVals = labels,
            data = datasets,
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold
        )
    }

    class StrengthDateComparator : Comparator<StrengthTestDataItem> {
        override fun compare(o1: StrengthTestDataItem, o2: StrengthTestDataItem): Int {
            return compareValues(o1.dateTest, o2.dateTest)
        }
    }

}

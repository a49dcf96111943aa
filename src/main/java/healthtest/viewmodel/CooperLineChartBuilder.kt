/*
 * Turns Cooper test results into single-series line chart data. It keeps the first four tests in
 * the list, orders them from oldest to newest by date, and produces one date label and one point
 * per test at matching x positions. The view model's regional setting decides whether distances
 * are shown in miles or in meters, and it also picks the unit text and the axis minimum.
 */
package healthtest.viewmodel

import android.content.Context
import app.chart.LineChartData
import app.chart.LineChartEntry
import chartdata.ChartEntry
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestItem
import app.binding.formatDecimal
import dateformat.DateFormatter

class CooperLineChartBuilder(
    private val data: CooperTestData,
    private val viewModel: CooperTestViewModel,
    private val context: Context
) {

    fun build(): LineChartData {
        // take(4) keeps the first four items in the order the repository returned them, so which
        // tests appear depends on that order.
        val last4Tests = data.tests.take(4)
        val sortedLast4Tests = last4Tests.sortedWith(CooperDateComparator())

        val entries = labels(sortedLast4Tests)
        return LineChartData(
            xVals = entries,
            data = arrayListOf(
                LineChartEntry(
                    R.color.color_line_chart_default,
                    mutableEntries(sortedLast4Tests),
                    unit = viewModel.metersTextAlternative,
                    minValue = if (viewModel.usesMeters) 5f else 500f
                )
            ),
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold
        )
    }

    /**
     * Point i gets x = i, so it lines up with label i from labels(). When usesMeters is true, the
     * distance is converted to miles and formatted to two decimals. Any comma is then replaced by
     * a dot, so toFloat can parse a value formatted with a comma decimal separator.
     */
    fun mutableEntries(sortedLast4Tests: List<CooperTestItem>): ArrayList<ChartEntry> {
        val mutableEntries = arrayListOf<ChartEntry>()

        for (i in sortedLast4Tests.indices) {
            mutableEntries.add(
                ChartEntry(
                    i.toFloat(),
                    if (viewModel.usesMeters) {
                        // meters to miles
                        (sortedLast4Tests[i].meters / 1000 * 0.621371).formatDecimal(2)
                            .replace(",", ".").toFloat()
                    } else {
                        // Otherwise the raw meters value is plotted unchanged.
                        sortedLast4Tests[i].meters.toFloat()
                    }
                )
            )
        }
        return mutableEntries
    }

    fun labels(sortedLast4Tests: List<CooperTestItem>): ArrayList<String> {
        val labels = arrayListOf<String>()

        for (item in sortedLast4Tests) {
            labels.add(DateFormatter.formatDateScale(context, item.date))
        }
        return labels
    }

    /**
     * Orders tests by date, oldest first, using the natural ordering of the date values.
     * compareValues treats a null date as smaller than any non-null date.
     */
    class CooperDateComparator : Comparator<CooperTestItem> {
        override fun compare(o1: CooperTestItem, o2: CooperTestItem): Int {
            return compareValues(o1.date, o2.date)
        }
    }

}

/*
 * Builds one chart line from VO2 test results: up to four items are sorted by date, and each gives
 * a date label and a point at x equal to its index with its vo2 value as y, so labelsRef[i] names
 * point i.
 */
package healthtest.viewmodel

import android.content.Context
import app.chart.LineChartData
import app.chart.LineChartEntry
import chartdata.ChartEntry
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestItem
import dateformat.DateFormatter

internal class BuildVo2LineChartCoroutine constructor(
    private val data: V02TestData,
    private val context: Context
) {
    fun build(): LineChartData {


        // The data is iterated directly; only its first four items, in their given order, are kept
        // and then sorted by date.
        val orderedData = data.take(4).sortedWith(Vo2TestDateComparator())

        val labelsRef: ArrayList<String> = arrayListOf()
        orderedData.map {
            labelsRef.add(
                DateFormatter.formatDateScale(context, it.date)
            )
        }

        val lineChartEntryList: ArrayList<LineChartEntry> = arrayListOf()
        val entryList: ArrayList<ChartEntry> = arrayListOf()

        for (i in orderedData.indices) {
            entryList.add(ChartEntry(i.toFloat(), orderedData[i].vo2.toFloat()))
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

    /**
     * compareValues uses the natural ordering of date and puts a null date first.
     */
    class Vo2TestDateComparator : Comparator<V02TestItem> {
        override fun compare(a: V02TestItem, b: V02TestItem): Int {
            return compareValues(a.date, b.date)
        }
    }
}

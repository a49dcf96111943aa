/*
 * Loads the current user's Rockport test results and charts their vo2max values.
 * requestRockportData fetches on the IO dispatcher. On success it builds the chart with
 * buildLineChartData and posts the raw data together with the chart to resultLiveData, while a
 * failure posts null. Unlike the blood pressure flow, an empty test list is still posted, with an
 * empty chart.
 */
package healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.LineChartData
import app.chart.LineChartEntry
import app.config.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import healthtest.HealthTestRepository
import chartdata.ChartEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dateformat.DateFormatter

class RockportTestViewModel(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Gets RockportTestCompleteData on success and null on failure.
     */
    val resultLiveData = SingleLiveEvent<RockportTestCompleteData?>()

    fun requestRockportData(context: Context) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getRockportTest(
                    loginRepository.getIdUser()
                )
            }
            when (result) {
                is Result.Success -> {
                    val rockportTestData = result.data
                    val lineChartData =
                        withContext(this.coroutineContext) {
                            buildLineChartData(rockportTestData, context)
                        }
                    resultLiveData.value =
                        RockportTestCompleteData(
                            rockportTestData = rockportTestData,
                            lineChartData = lineChartData
                        )
                }

                is Result.Failure -> {
                    resultLiveData.value = null
                }
            }
        }
    }

    private fun buildLineChartData(
        data: RockportTestData,
        context: Context
    ): LineChartData {
        // Charts at most the last four tests, ordered by date
        val sortedList = data.tests.takeLast(4)
            .sortedWith { o1, o2 ->
                compareValues(o1.date, o2.date)
            }
        // Labels are built from sortedList in the same order as the points below, so label i
        // belongs to the point at x = i.
        val dates = ArrayList<String>().apply {
            sortedList.forEach { item ->
                add(DateFormatter.formatDateScale(context, item.date))
            }
        }
        val values = ArrayList<ChartEntry>()
        for (i in sortedList.indices) {
            // vo2max is converted to Float for the chart; for example, the second of four tests
            // becomes ChartEntry(1f, vo2max).
            values.add(ChartEntry(i.toFloat(), sortedList[i].vo2max.toFloat()))
        }

        // A single line in the default chart color, with no granularity set.
        val lineSets = arrayListOf(
            LineChartEntry(
                R.color.color_line_chart_default,
                values
            )
        )

        return LineChartData(
            xVals = dates,
            data = lineSets,
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold
        )
    }

}

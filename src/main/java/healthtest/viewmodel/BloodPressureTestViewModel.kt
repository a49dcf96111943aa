/*
 * Loads the current user's blood pressure tests and turns them into a summary table plus a
 * three-line chart. requestBloodPressureTestData fetches on the IO dispatcher and builds a legend
 * table and a list of readings from the result. It then calls processLineChartData and posts the
 * combined BloodPressureTestCompleteData to resultLiveData. A failed fetch or an empty test list
 * posts null instead, so observers must handle both outcomes. The caller's Context is needed for
 * the heading strings and the date labels.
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
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureValue
import com.zalnerix.common.entities.uimodel.healthtest.TableData
import com.zalnerix.common.entities.uimodel.healthtest.TableValues
import healthtest.HealthTestRepository
import chartdata.ChartEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dateformat.DateFormatter

class BloodPressureTestViewModel(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {
    /**
     * Receives one value per request: the built data, or null when the fetch fails or returns no
     * tests.
     */
    val resultLiveData = SingleLiveEvent<BloodPressureTestCompleteData?>()

    fun requestBloodPressureTestData(
        context: Context
    ) {
        // Only the repository call moves to the IO dispatcher. The code after withContext runs
        // back on viewModelScope's main dispatcher, and that is where resultLiveData.value is set.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getBloodPressureTest(loginRepository.getIdUser())
            }
            when (result) {
                is Result.Success -> {
                    // Column headings for the legend table: the category, systotic and diastotic
                    // strings, in that column order.
                    val legendHead = ArrayList<String>().apply {
                        add(context.getString(R.string.txt_categories))
                        add(context.getString(R.string.txt_systotic_blood_pressure))
                        add(context.getString(R.string.txt_diastotic_blood_pressure))
                    }
                    // Each legend category becomes one row whose first cell is the category key,
                    // followed by its texts. For example, key "A" with ["x","y"] gives
                    // ["A","x","y"]. Rows follow the iteration order of categories.
                    val legend = ArrayList<TableValues>().apply {
                        val originalLegend = result.data.legend.categories
                        originalLegend.forEach { item ->
                            add(TableValues(
                                ArrayList<String>().apply {
                                    add(item.key)
                                    item.value.forEach { text ->
                                        add(text)
                                    }
                                }
                            ))
                        }
                    }
                    val legendTableData = TableData(head = legendHead, values = legend)
                    // Copies every test into a BloodPressureValue, keeping the order the
                    // repository returned.
                    val tableValues = ArrayList<BloodPressureValue>().apply {
                        result.data.tests.forEach { test ->
                            add(
                                BloodPressureValue(
                                    systoticPressure = test.systolic,
                                    diastoticPressure = test.diastolic,
                                    fcr = test.fcr,
                                    date = test.date
                                )
                            )
                        }
                    }
                    // With no readings there is nothing to summarise or chart, so null is posted
                    // instead.
                    if(tableValues.isNotEmpty()) {
                        // The headline systotic, diastotic and heart rate values come from the
                        // last entry in list order, which is not necessarily the latest by date.
                        val bloodPressureInfo = BloodPressureInfo(
                            pressureSystotic = tableValues.last().systoticPressure,
                            pressureDiastotic = tableValues.last().diastoticPressure,
                            heartRate = tableValues.last().fcr,
                            tableData = legendTableData,
                            values = tableValues
                        )
                        // The chart is built from the same BloodPressureInfo, so its points are a
                        // subset of the table values.
                        val lineChartData =
                            withContext(this.coroutineContext) {
                                processLineChartData(bloodPressureInfo, context)
                            }
                        resultLiveData.value =
                            BloodPressureTestCompleteData(
                                info = bloodPressureInfo,
                                lineChartData = lineChartData
                            )
                    }else{
                        resultLiveData.value = null
                    }
                }

                is Result.Failure -> {
                    // A failed fetch posts null, the same as an empty test list.
                    resultLiveData.value = null
                }
            }
        }
    }

    private fun processLineChartData(
        bloodPressureInfo: BloodPressureInfo,
        context: Context
    ): LineChartData {
        // Charts at most the last four readings, ordered by date
        val sortedList = bloodPressureInfo.values.takeLast(4)
            .sortedWith { o1, o2 ->
                compareValues(o1.date, o2.date)
            }
        // The four lists are filled in step, so index i holds the label and the three points of
        // the same reading.
        val dates = ArrayList<String>()
        val valuesSystotic = ArrayList<ChartEntry>()
        val valuesDiastotic = ArrayList<ChartEntry>()
        val valuesPulse = ArrayList<ChartEntry>()
        // X positions are the list indices. For example, three readings give x = 0f, 1f and 2f,
        // labelled by their formatted dates in sortedList order.
        for (i in sortedList.indices) {
            dates.add(DateFormatter.formatDateScale(context, sortedList[i].date))
            valuesSystotic.add(ChartEntry(i.toFloat(), sortedList[i].systoticPressure))
            valuesDiastotic.add(ChartEntry(i.toFloat(), sortedList[i].diastoticPressure))
            valuesPulse.add(ChartEntry(i.toFloat(), sortedList[i].fcr))
        }

        // One line per measure (systotic, diastotic and pulse), each with its own color. Only the
        // systotic line sets a granularity of 35f.
        val lineSets = arrayListOf(
            LineChartEntry(
                R.color.color_systotic_blood_pressure,
                valuesSystotic,
                granularity = 35f
            ),
            LineChartEntry(R.color.color_diastotic_blood_pressure, valuesDiastotic),
            LineChartEntry(R.color.color_pulse_blood_pressure, valuesPulse)
        )

        // Labels, line sets and the shared text color and font go to the chart together.
        return LineChartData(
            xVals = dates,
            data = lineSets,
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold
        )
    }
}

/*
 * Builds the four-line FitQuest chart (weight, grease, muscle, water) from data.values and
 * publishes it on viewModel.chartData. Each value gives a short date label and one point per line
 * at x equal to its index, so every line and label share positions. The work runs as an async
 * block in the given scope and is awaited at once, so process suspends until the chart is set.
 */
package healthtest.viewmodel

import app.chart.LineChartData
import app.chart.LineChartEntry
import charting.ChartEntry
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ProcessLineChartDataCoroutine constructor(
    private val data: FitQuestData,
    private val viewModel: FitQuestViewModel
) {
    suspend fun process(scope: CoroutineScope) {
        val lineChartData = scope.async {

            //Labels: day and abbreviated month of each value
            val labelsRef: ArrayList<String> = arrayListOf()
            for (fitQuestValue in data.values) {
                // The label is the first space-separated part of date plus the first three letters
                // of the third part, upper-cased, so "5 of March 2021" becomes "5 MAR"; a date
                // with under three parts, or a third part under three characters, throws.
                labelsRef.add(
                    "${fitQuestValue.date.split(" ").first()} ${
                        fitQuestValue.date.split(" ")[2].substring(0, 3).toUpperCase()
                    }"
                )
            }

            val lineChartEntryList: ArrayList<LineChartEntry> = arrayListOf()
            val weightEntryList: ArrayList<ChartEntry> = arrayListOf()
            val muscleEntryList: ArrayList<ChartEntry> = arrayListOf()
            val greaseEntryList: ArrayList<ChartEntry> = arrayListOf()
            val hydrationEntryList: ArrayList<ChartEntry> = arrayListOf()
            for (i in data.values.indices) {
                weightEntryList.add(ChartEntry(i.toFloat(), data.values[i].weight))
                muscleEntryList.add(ChartEntry(i.toFloat(), data.values[i].muscle))
                greaseEntryList.add(ChartEntry(i.toFloat(), data.values[i].grease))
                hydrationEntryList.add(ChartEntry(i.toFloat(), data.values[i].water))
            }
            // Series are added as weight, grease, muscle, water; only weight is left uncurved, and
            // only weight and grease pass extra color and minimum arguments.
            lineChartEntryList.add(
                LineChartEntry(
                    R.color.color_weight_fit_quest,
                    weightEntryList,
                    belowLineColor = 20F,
                    minValue = 20F
                )
            )
            lineChartEntryList.add(
                LineChartEntry(
                    R.color.color_grease_fit_quest,
                    greaseEntryList,
                    curved = true,
                    belowLineColor = 20F,
                    minValue = 0F,
                    aboveLineColor = 100F
                )
            )
            lineChartEntryList.add(
                LineChartEntry(
                    R.color.color_muscle_fit_quest,
                    muscleEntryList,
                    curved = true
                )
            )
            lineChartEntryList.add(
                LineChartEntry(
                    R.color.color_water_fit_quest,
                    hydrationEntryList,
                    curved = true
                )
            )
            //Emit data
            LineChartData(
                labels = labelsRef,
                lineChartEntry = lineChartEntryList,
                textColor = R.color.text_color_chart,
                fontTypeFace = R.font.roboto_bold
            )
        }
        // Runs in the calling coroutine's context after the async block finishes; an exception
        // thrown inside the block is rethrown here by await.
        viewModel.chartData.value = lineChartData.await()
    }
}

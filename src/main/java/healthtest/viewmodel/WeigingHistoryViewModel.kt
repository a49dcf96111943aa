/*
 * Charts one body-composition metric from the held weigh-in records and posts the chart, tagged
 * with its metric type, as a one-shot event. Callers fill weightUnits first. changeType then reads
 * that list: it signals showEmptyState when the list is empty, and otherwise charts up to four
 * records in date order. getValueByType picks the metric's field, and the regional settings supply
 * the mass unit label.
 */
package healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.LineChartData
import app.chart.LineChartEntry
import app.chart.data.ChartEntry
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.utils.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import healthtest.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeigingHistoryViewModel(
    private val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Pairs the chart with the metric it plots, so an observer can tell which type the chart
     * belongs to.
     */
    val lineDataState: SingleLiveEvent<Pair<WeightDataDetailsType, LineChartData>> = SingleLiveEvent()
    val isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showEmptyState: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Source list for changeType, which charts only the first four entries in their stored order.
     */
    var weightUnits = arrayListOf<WeightUnitData>()

    /**
     * The when covers every WeightDataDetailsType with no else branch, so a new enum constant
     * fails to compile until it gets a case here.
     */
    fun getValueByType(type: WeightDataDetailsType, data: WeightUnitData): Float {
        return when (type) {
            WeightDataDetailsType.WEIGHT -> data.weight.toFloat()
            WeightDataDetailsType.MUSCLE_MASS -> data.massMuscle.toFloat()
            WeightDataDetailsType.BODY_FAT -> data.massFat.toFloat()
            WeightDataDetailsType.BONE_MASS -> data.massBone.toFloat()
            WeightDataDetailsType.PORCENTAGE_WATER -> data.water.toFloat()
            WeightDataDetailsType.BASAL_METABOLISM -> data.tmb.toFloat()
            WeightDataDetailsType.VISCERAL_FAT -> data.adiposity.toFloat()
            WeightDataDetailsType.IMC -> data.imc.toFloat()
            WeightDataDetailsType.DIARY_CALORIES -> data.dailyCalories.toFloat()
        }
    }

    fun changeType(type: WeightDataDetailsType, context: Context) {
        // An empty list posts the empty state and builds no chart.
        if (weightUnits.isEmpty()) {
            showEmptyState.postValue(true)
        } else {
            viewModelScope.launch {
                val data = withContext(Dispatchers.Main) {
                    // Takes the first four items in list order, then sorts just those ascending by
                    // dateScaleUTC. With six records, the last two are never charted, whatever
                    // their dates.
                    val weightListSorted =
                        weightUnits.take(4).sortedBy { it.dateScaleUTC }

                    val xAxisText = ArrayList<String>()
                    weightListSorted.forEach {
                        // Labels come from dateScale while ordering uses dateScaleUTC. Every
                        // sorted record gets a label, even one whose value is skipped below.
                        xAxisText.add(DateFormatter.formatDate(context, it.dateScale))
                    }

                    // Zero values are left out of the chart
                    val entries = ArrayList<ChartEntry>()
                    // Each point keeps its index in the sorted list as x. Values 70, 0, 71, 72
                    // give entries at 0, 2 and 3, leaving a gap under the second label.
                    weightListSorted.indices.forEach { index ->
                        try {
                            val weight = weightListSorted[index]

                            val value = getValueByType(type, weight)
                            if (value != 0f) {
                                entries.add(ChartEntry(index, value))
                            }
                        } catch (ex: Exception) {
                            // A record that throws is logged and skipped, and the remaining
                            // records still chart.
                            ex.printStackTrace()
                        }
                    }

                    // The four mass metrics use the regional kilograms label, water uses %, daily
                    // calories use Kcal, and the remaining three carry no unit.
                    val unit = when (type) {
                        WeightDataDetailsType.WEIGHT -> settingsRepository.getRegionalConfiguration().kilogramsText
                        WeightDataDetailsType.MUSCLE_MASS -> settingsRepository.getRegionalConfiguration().kilogramsText
                        WeightDataDetailsType.BODY_FAT -> settingsRepository.getRegionalConfiguration().kilogramsText
                        WeightDataDetailsType.BONE_MASS -> settingsRepository.getRegionalConfiguration().kilogramsText
                        WeightDataDetailsType.PORCENTAGE_WATER -> "%"
                        WeightDataDetailsType.BASAL_METABOLISM -> ""
                        WeightDataDetailsType.VISCERAL_FAT -> ""
                        WeightDataDetailsType.IMC -> ""
                        WeightDataDetailsType.DIARY_CALORIES -> "Kcal"
                    }

                    val chartData = LineChartData(
                        xAxisText,
                        arrayListOf(
                            LineChartEntry(
                                R.color.color_line_chart_default,
                                entries,
                                unit = unit
                            )
                        ),
                        R.color.text_color_chart,
                        R.font.roboto_bold
                    )
                    chartData
                }
                lineDataState.postValue(Pair(type, data))
            }
        }
    }
}

/*
 * Loads one exercise's past sets once, at construction, and turns them into a date-grouped
 * history, a per-date best-set line chart and an all-time record. buildHistory fills the shared
 * buffers, chartData and recordConfig as side effects. loadHistory then publishes them together in
 * uiState, so chartData only holds values after buildHistory returns. updateOptionSelected
 * republishes the same cached results with a new selection.
 */
package workout.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.LineChartEntry
import app.chart.LineChartWorkoutData
import app.repository.SettingsRepository
import app.galvetia.ui.YourSeriesRecordConfig
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import dates.DateFormatter
import extensions.capitalizeFirst
import extensions.logException
import formatting.formatFloat
import formatting.stripTrailingZeros
import chartdata.ChartEntry
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import util.UrlBuilder
import workout.repository.WorkoutV2Repository

class HistoricalExerciseViewModel(
    private val context: Context,
    private val settings: SettingsRepository,
    private val workoutRepository: WorkoutV2Repository,
    private val idExercise: String
) : ViewModel() {

    /**
     * Snapshot shown by the UI; errorRequest is set only when loading throws.
     */
    data class HistoricalExerciseUiState(
        val loading: Boolean = false,
        val optionSelected: String? = null,
        val historialExerciseList: List<Map.Entry<HistoryDateKey, Map<String, List<HistoricalSerie>>>>? = null,
        val chartDataList: LineChartWorkoutData? = null,
        val yourSeriesRecordConfig: YourSeriesRecordConfig? = null,
        val errorRequest: Boolean = false
    )

    private val uiStateFlow = MutableStateFlow(HistoricalExerciseUiState())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Mutated in place while every set is scanned, and handed to the UI as this same instance.
     */
    private val recordConfig = YourSeriesRecordConfig()
    private var exerciseHistory: List<Map.Entry<HistoryDateKey, Map<String, List<HistoricalSerie>>>>? =
        null
    private var chartData: LineChartWorkoutData? = null

    /**
     * Parallel buffers filled by buildHistory: position i of dates, chartEntries and volumeLabels
     * describes the same chart point, and entryIndex is the next x value.
     */
    private val dates = mutableListOf<String>()
    private val chartEntries = mutableListOf<ChartEntry>()
    private val volumeLabels = mutableListOf<String>()
    private var entryIndex = 0

    init {
        loadHistory()
    }

    private fun loadHistory(): Job {
        return viewModelScope.launch {
            try {
                // A missing row counts as no series, giving an empty history and chart rather than
                // an error.
                val customerExercises =
                    workoutRepository.getHistoricWorkoutByExerciseAsFlow(
                        idExercise = idExercise,
                    ).executeAsOneOrNull()
                val idCustomerSeries: List<HistoricalSerie> =
                    customerExercises?.customerSeries.orEmpty()
                val history = buildHistory(idCustomerSeries)
                exerciseHistory = history.entries.toList()
                uiStateFlow.value = HistoricalExerciseUiState(
                    loading = false,
                    optionSelected = null,
                    historialExerciseList = exerciseHistory,
                    chartDataList = chartData,
                    yourSeriesRecordConfig = recordConfig
                )
            } catch (e: Exception) {
                logException(e, null)
                // Keeps whatever state was published before and only flags the failure.
                uiStateFlow.value = uiStateFlow.value.copy(errorRequest = true)
            }
        }
    }

    private fun buildHistory(customerSeries: List<HistoricalSerie>): LinkedHashMap<HistoryDateKey, Map<String, List<HistoricalSerie>>> {
        val history = linkedMapOf<HistoryDateKey, Map<String, List<HistoricalSerie>>>()
        // Cleared first so that a rebuild does not append to the points of an earlier run.
        dates.clear()
        chartEntries.clear()
        volumeLabels.clear()
        entryIndex = 0

        val grouped = linkedMapOf<String, MutableList<HistoricalSerie>>()
        customerSeries.forEach { serie ->
            grouped.getOrPut(serie.dateCompleted) { mutableListOf() }.add(serie)
        }
        // TreeMap orders the groups by the raw dateCompleted strings, compared as text, so the
        // chart follows that order; sets with an identical string form one group.
        val sortedGrouped = TreeMap(grouped)

        for ((dateUtc, series) in sortedGrouped) {
            // The server timestamp is rendered in the user's configured IANA time zone and then
            // parsed back, so month, year and day come from that local time.
            val dateFormatted = DateFormatter.formatDate(
                DateFormatter.parseServerDate(dateUtc),
                pattern = "dd/MM/yyyy HH:mm:ss",
                timeZone = settings.timeZoneData.timeZoneByIana
            )

            val calendar = Calendar.getInstance().apply {
                time = DateFormatter.parseDate(
                    serverDate = dateFormatted,
                    pattern = "dd/MM/yyyy HH:mm:ss"
                )
            }
            val groupMonth = DateFormatSymbols.getInstance().months[calendar[Calendar.MONTH]]
                .capitalizeFirst()
            val groupYear = calendar.get(Calendar.YEAR)

            // Each group gets its own key, which holds a single-entry map from the formatted date
            // to its sets.
            history[HistoryDateKey(dateFormatted, groupMonth, groupYear)] =
                mapOf(dateFormatted to series)

            val month =
                DateFormatSymbols.getInstance().shortMonths[calendar[Calendar.MONTH]]
            val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

            // maxReps and maxKg start at "0", so the first qualifying set with a non-zero product
            // becomes the date's best.
            var day = ""
            var maxReps = "0"
            var maxKg = "0"
            try {
                for (serie in series) {
                    // Only sets measured as repetitions with kilograms count toward the chart and
                    // the record; other sets appear only in the history.
                    if (
                        serie.volumeType != WorkoutVolumenType.REPETITIONS ||
                        serie.intensityType != WorkoutIntensityType.KILOGRAMS
                    ) continue

                    val currentTotal = UrlBuilder.normalizeDecimal(serie.volumeValue).toDouble() *
                            UrlBuilder.normalizeDecimal(serie.intensityValue).toDouble()
                    val maxTotal = UrlBuilder.normalizeDecimal(maxReps).toDouble() *
                            UrlBuilder.normalizeDecimal(maxKg).toDouble()

                    // The date's best set is the largest reps × kg, with ties going to the heavier
                    // load: with 10×50 (500) kept, 12×40 (480) and 20×25 (500, lighter) both lose,
                    // while 5×100 (500, heavier) replaces it.
                    if (currentTotal > maxTotal ||
                        (currentTotal == maxTotal &&
                                UrlBuilder.normalizeDecimal(serie.intensityValue).toDouble() >
                                UrlBuilder.normalizeDecimal(maxKg).toDouble())
                    ) {
                        maxReps = serie.volumeValue
                        maxKg = serie.intensityValue
                        day = dayOfMonth.toString() + "\n" + month.uppercase()
                    }

                    // Overall record across every date
                    if (currentTotal > recordConfig.seriesRecordDone ||
                        (currentTotal == recordConfig.seriesRecordDone &&
                                UrlBuilder.normalizeDecimal(serie.intensityValue).toDouble() >
                                UrlBuilder.normalizeDecimal(recordConfig.intensityValue).toDouble())
                    ) {
                        // The fields are overwritten together, so the record's volume, intensity,
                        // product and raw UTC date always describe one set.
                        recordConfig.volumenValue = serie.volumeValue
                        recordConfig.volumenType = serie.volumeType
                        recordConfig.intensityValue = serie.intensityValue
                        recordConfig.intensityType = serie.intensityType
                        recordConfig.seriesRecordDone =
                            UrlBuilder.normalizeDecimal(serie.volumeValue).toDouble() *
                                    UrlBuilder.normalizeDecimal(serie.intensityValue).toDouble()
                        recordConfig.recordDate = dateUtc
                    }
                }
            } catch (e: Exception) {
                // A failure ends the scan of this date's sets early but keeps any best set found
                // so far, and the loop goes on to the next date.
                Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                logException(e, null)
            }

            // Dates without a qualifying set get no chart point, so the x values stay contiguous.
            if (maxReps == "0") continue

            // x is the running point count and y is reps × kg, so "8" reps at "62,5" gives 500.
            chartEntries.add(
                ChartEntry(
                    entryIndex.toFloat(),
                    maxReps.toFloat() * (maxKg.replace(",", ".").toFloat())
                )
            )
            // The label joins the reps and the formatted load with an "x".
            volumeLabels.add("${maxReps}x${stripTrailingZeros(formatFloat(2, maxKg.replace(",", ".").toFloat()))}")
            dates.add(day)
            entryIndex++
        }

        val intColor: Int = R.color.color_line_chart_default
        val xLabels: List<String> = dates.toMutableList()

        // Each entry's index is reset to its list position, which matches the x value given when
        // it was added.
        val lineChartEntryList = chartEntries
            .toList()
            .mapIndexed { index, entry ->
                entry.apply { setIndex(index) }
            }.toMutableList()

        val xLabels2: List<String> = volumeLabels.toMutableList()

        // A single kilogram series is paired with the per-point set labels, while xLabels holds
        // the day labels such as "5\nMAR".
        val workoutData = Pair(
            arrayListOf(
                LineChartEntry(
                    color = intColor,
                    entries = lineChartEntryList,
                    unit = settings.regionalConfiguration
                        .kilogramsText
                )
            ), xLabels2
        )
        chartData = LineChartWorkoutData(
            xLabels, workoutData, R.color.text_color_chart, R.font.roboto_bold
        )
        return history
    }

    /**
     * State is rebuilt from cached results, so loading and errorRequest go back to their defaults.
     */
    fun updateOptionSelected(opt: String) {
        uiStateFlow.value = HistoricalExerciseUiState(
            optionSelected = opt,
            historialExerciseList = exerciseHistory,
            chartDataList = chartData,
            yourSeriesRecordConfig = recordConfig
        )
    }
}

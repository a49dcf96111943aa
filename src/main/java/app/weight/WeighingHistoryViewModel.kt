/*
 * Holds the weighing history for a weight screen and turns it into list rows and a line chart. The
 * records and the prebuilt rows per metric live in weighingHistoryList and weighingHistoryGroup;
 * requestWeight and a successful delete hand this view model to WeightHistoryRequest and execute
 * it. changeType reads both collections to publish a chart and the matching rows on
 * chartStateFlow, and resets eventStateFlow, whose flags drive the dialogs. createHistoryItem,
 * formatDate and formatTime turn one record into a row, with dates shown in the configured time
 * zone.
 */
package app.weight

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.binding.MiscUtils
import app.repository.SettingsRepository
import chartdata.ChartEntry
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.health.weight.diaryComsumedCalies
import dateformat.DateFormatter
import healthtest.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.chart.LineChartData
import app.chart.LineChartEntry

class WeighingHistoryViewModel(
    private val context: Context,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * The mutable flows are internal rather than private, so other code in the module can write to
     * them while the screen only sees the read-only StateFlows.
     */
    internal val _chartStateFlow = MutableStateFlow(StateWeigingHistory())
    val chartStateFlow: StateFlow<StateWeigingHistory> = _chartStateFlow.asStateFlow()
    internal val _eventStateFlow = MutableStateFlow(StateEvent())
    val eventStateFlow: StateFlow<StateEvent> = _eventStateFlow.asStateFlow()
    /**
     * Read by changeType and findWeighingById; changeType only ever looks at the first four
     * entries.
     */
    var weighingHistoryList: ArrayList<WeightUnitData> = arrayListOf()
    /**
     * changeType publishes the entry for the chosen type, which is null when the map has no key
     * for it.
     */
    var weighingHistoryGroup: Map<WeightDataDetailsType, List<WeightHistoryItem>> =
        emptyMap()

    fun getSettings(): RegionalConfigurationDataSettings {
        return settingsRepository.getRegionalConfiguration()
    }

    /**
     * The stored UTC timestamp is shown in the user's configured IANA time zone, so a weighing
     * near midnight UTC can fall on a different local day.
     */
    fun formatDate(data: WeightUnitData): String {
        return DateFormatter.format(
            DateFormatter.parse(
                DateFormatter.DATE_FORMAT_UTC,
                data.dateScaleUTC
            ),
            "dd/MM/yyyy",
            settingsRepository.getTimeZoneData().timeZoneByIana
        )
    }

    /**
     * Same parse and time zone as formatDate but keeps only the 24-hour hour and minute, so both
     * calls on one record describe the same local instant.
     */
    fun formatTime(data: WeightUnitData): String {
        return DateFormatter.format(
            DateFormatter.parse(
                DateFormatter.DATE_FORMAT_UTC,
                data.dateScaleUTC
            ),
            "HH:mm",
            settingsRepository.getTimeZoneData().timeZoneByIana
        )
    }

    /**
     * Builds one list row for the given metric. Values are rounded to one decimal, or to none for
     * visceral fat, and trailing zeros are stripped. For example, a weight of 72.0 is shown as
     * "72" followed by the regional kilogram text, and a body fat of 18.25 is shown as the rounded
     * value followed by a percent sign.
     */
    fun createHistoryItem(
        data: WeightUnitData,
        type: WeightDataDetailsType,
        settings: RegionalConfigurationDataSettings,
        userTypeActivity: ActivityLevel
    ): WeightHistoryItem {
        // The when is an expression over the enum with no else, so a new WeightDataDetailsType
        // entry stops compilation until it gets a case here.
        val value: String = when (type) {
            WeightDataDetailsType.WEIGHT -> String.format(
                format = "%s %s",
                MiscUtils.stripTrailingZeros(
                    MiscUtils.formatDecimal(
                        data.weight,
                        1
                    )
                ),
                settings.kilogramsText
            )
            // %% prints a literal percent sign; unlike the kilogram rows there is no space before
            // it.
            WeightDataDetailsType.BODY_FAT -> String.format(
                "%s%%",
                MiscUtils.stripTrailingZeros(
                    MiscUtils.formatDecimal(
                        data.massFat,
                        1
                    )
                )
            )
            WeightDataDetailsType.MUSCLE_MASS -> String.format(
                format = "%s %s",
                MiscUtils.stripTrailingZeros(
                    MiscUtils.formatDecimal(
                        data.massMuscle,
                        1
                    )
                ),
                settings.kilogramsText
            )
            // Rounded to zero decimals and shown with no unit, so 12.4 becomes "12".
            WeightDataDetailsType.VISCERAL_FAT -> MiscUtils.stripTrailingZeros(
                MiscUtils.formatDecimal(
                    data.adiposity,
                    0
                )
            )
            WeightDataDetailsType.BONE_MASS -> String.format(
                format = "%s %s",
                MiscUtils.stripTrailingZeros(
                    MiscUtils.formatDecimal(
                        data.massBone,
                        1
                    )
                ),
                settings.kilogramsText
            )
            WeightDataDetailsType.PORCENTAGE_WATER -> String.format(
                "%s%%",
                MiscUtils.stripTrailingZeros(
                    MiscUtils.formatDecimal(
                        data.water,
                        1
                    )
                )
            )
            // The Kcal unit is fixed text, not taken from the regional settings.
            WeightDataDetailsType.BASAL_METABOLISM -> String.format(
                "%s %s",
                MiscUtils.stripTrailingZeros(
                    MiscUtils.formatDecimal(
                        data.tmb,
                        1
                    )
                ),
                "Kcal"
            )
            // Daily calories are derived from the basal metabolism and the activity level, and are
            // printed without the rounding applied to the other metrics.
            WeightDataDetailsType.DIARY_CALORIES -> String.format(
                "%s %s",
                userTypeActivity.diaryComsumedCalies(data.tmb).toString(),
                "Kcal"
            )
            // IMC keeps one decimal and has no unit.
            WeightDataDetailsType.IMC ->
                MiscUtils.stripTrailingZeros(
                    MiscUtils.formatDecimal(
                        data.imc,
                        1
                    )
                )
        }
        // Date and time both come from dateScaleUTC, and the row keeps the record id so
        // findWeighingById can find the record again.
        return WeightHistoryItem(formatDate(data), formatTime(data), value, data.id)
    }

    /**
     * Throws NoSuchElementException when no loaded weighing has this id; callers must pass an id
     * taken from the current list.
     */
    fun findWeighingById(id: String): WeightUnitData {
        return weighingHistoryList.first {
            it.id == id
        }
    }

    // Builds the line chart for the given type from the last four weighings
    fun changeType(type: Int) {
        // With no weighings, both flows are reset to their empty defaults so the screen shows
        // neither a stale chart nor a stale dialog.
        if (weighingHistoryList.isEmpty()) {
            _chartStateFlow.value = StateWeigingHistory()
            _eventStateFlow.value = StateEvent()
            return
        }

        // Runs in viewModelScope, so the work is cancelled with the view model.
        viewModelScope.launch {
            // The Int is used as an ordinal into WeightDataDetailsType.values(), so it must lie in
            // 0 until the enum size or this throws before any state is updated; reordering the
            // enum changes which type each caller's number selects.
            val type = WeightDataDetailsType.values()[type]
            // withContext(Dispatchers.Main) keeps the chart building on the main thread, the
            // dispatcher viewModelScope already uses.
            val weighingHistoryChartData = withContext(Dispatchers.Main) {
                val mappedWeighings: ArrayList<String> = arrayListOf()
                // Takes the first four records and reverses them, so the record at list index 0
                // becomes the last x label; with two records the chart has two labels, at x 0 and
                // 1.
                val dateScaleRegistries: List<WeightUnitData> =
                    weighingHistoryList.take(4).reversed()
                // One label per record, in the same order as the entries below, so label i and the
                // entry at x = i describe the same weighing.
                for (dataRegistry in dateScaleRegistries) {
                    mappedWeighings.add(
                        DateFormatter.formatDateScale(
                            context,
                            dataRegistry.dateScale
                        )
                    )
                }

                val dataRegistry: ArrayList<ChartEntry> = arrayListOf()
                for (index in dateScaleRegistries.indices) {
                    // A failure for one record is logged and skipped, so the chart still draws
                    // with the remaining points rather than losing the whole series.
                    try {
                        val data = dateScaleRegistries[index]
                        // The activity level is read for every record, though only DIARY_CALORIES
                        // uses it.
                        val userTypeActivity =
                            ActivityLevel.getType(
                                settingsRepository.getPersonalData().activityLevel
                            )
                        // DIARY_CALORIES is derived from tmb exactly as in createHistoryItem;
                        // every other case reads one field and converts it to Float.
                        val entry = when (type) {
                            WeightDataDetailsType.WEIGHT -> data.weight.toFloat()
                            WeightDataDetailsType.BODY_FAT -> data.massFat.toFloat()
                            WeightDataDetailsType.MUSCLE_MASS -> data.massMuscle.toFloat()
                            WeightDataDetailsType.VISCERAL_FAT -> data.adiposity.toFloat()
                            WeightDataDetailsType.BONE_MASS -> data.massBone.toFloat()
                            WeightDataDetailsType.PORCENTAGE_WATER -> data.water.toFloat()
                            WeightDataDetailsType.BASAL_METABOLISM -> data.tmb.toFloat()
                            WeightDataDetailsType.DIARY_CALORIES ->
                                userTypeActivity.diaryComsumedCalies(data.tmb).toFloat()
                            WeightDataDetailsType.IMC -> data.imc.toFloat()
                            else -> 0f
                        }
                        // Zero values are left out of the chart
                        if (entry != 0f) {
                            // The x position is the index within the four-record window, not a
                            // running count of added entries, so a dropped zero leaves a gap at
                            // its label instead of shifting later points left.
                            val chartEntry = ChartEntry(index.toFloat(), entry)
                            // Example: four records with body fat 20, 0, 19.5 and 19 give entries
                            // at x 0, 2 and 3, while all four dates stay as labels.
                            dataRegistry.add(chartEntry)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Units follow the same grouping as createHistoryItem: kilograms for weight-like
                // values, percent for fat and water, Kcal for basal metabolism. Visceral fat,
                // daily calories and IMC get no unit on the chart even though daily calories show
                // Kcal in the list.
                val units: String = when (type) {
                    WeightDataDetailsType.WEIGHT,
                    WeightDataDetailsType.MUSCLE_MASS,
                    WeightDataDetailsType.BONE_MASS ->
                        settingsRepository.getRegionalConfiguration().kilogramsText
                    WeightDataDetailsType.BODY_FAT,
                    WeightDataDetailsType.PORCENTAGE_WATER ->
                        "%"
                    WeightDataDetailsType.BASAL_METABOLISM ->
                        "Kcal"
                    else -> ""
                }
                // The single line uses fixed color, text color and font resources; only the
                // labels, entries and unit change with the type.
                LineChartData(
                    xVals = mappedWeighings,
                    data = arrayListOf(
                        LineChartEntry(
                            color = R.color.color_line_chart_default,
                            entries = dataRegistry,
                            unit = units
                        )
                    ),
                    colorText = R.color.text_color_chart,
                    font = R.font.roboto_bold
                )
            }
            // Set after the withContext block returns, so the chart and the rows for the type
            // arrive together in one emission.
            _chartStateFlow.value =
                StateWeigingHistory(
                    chartData = weighingHistoryChartData,
                    weigingHistoryList = weighingHistoryGroup[type]
                )
            // Any dialog still flagged is cleared whenever a new type is charted.
            _eventStateFlow.value = StateEvent()
        }
    }

    /**
     * Loads the history again and shows the given metric tab (the screen calls it on resume).
     */
    fun requestWeight(selectedPosition: Int) {
        // selectedPosition is passed to the request; the reload after a delete passes none.
        viewModelScope.launch {
            WeightHistoryRequest(this@WeighingHistoryViewModel, selectedPosition).execute()
        }
    }

    /**
     * Resetting to the default event clears every dialog flag at once.
     */
    fun closeDialog() {
        viewModelScope.launch {
            _eventStateFlow.value = StateEvent()
        }
    }

    /**
     * The delete call runs on Dispatchers.IO and its result is handled back in viewModelScope's
     * context.
     */
    fun removeWeigingHistoryRegistry(registryId: String) {
        viewModelScope.launch {
            val removeRegistryResponse = withContext(Dispatchers.IO) {
                healthTestRepository.removeHistoryWeight(registryId)
            }
            when (removeRegistryResponse) {
                is Result.Success -> {
                    // A nested launch in the same scope; the outer coroutine ends without waiting
                    // for the reload.
                    viewModelScope.launch {
                        // After a successful delete, the history is requested again so both the
                        // list and the chart reflect the removal.
                        WeightHistoryRequest(this@WeighingHistoryViewModel).execute()
                    }
                }
                else -> {
                    // Any non-success result, not only a thrown error, raises the error flag for
                    // the dialog.
                    _eventStateFlow.value = StateEvent(removeWeigingHistoryRegistryError = true)
                }
            }
        }
    }

    /**
     * Both fields null means no chart and no list, the state changeType sets when there are no
     * weighings.
     */
    data class StateWeigingHistory(
        val chartData: LineChartData? = null,
        val weigingHistoryList: List<WeightHistoryItem>? = null
    )

    /**
     * All flags false is the idle state; the defaults, closeDialog and changeType all produce it.
     */
    data class StateEvent(
        val loading: Boolean = false,
        val removeWeigingHistoryRegistrySuccess: Boolean = false,
        val removeWeigingHistoryRegistryError: Boolean = false
    )
}

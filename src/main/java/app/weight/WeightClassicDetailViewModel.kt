/*
 * Turns one scale reading into the detail screen's data and runs the two actions offered on it:
 * saving the reading and deleting its history entry. Construction calls mapBasculeData, which
 * grades the reading into five health statuses, builds the detail rows and two progress bar
 * percentages, and publishes them on detailStateFlow. eventStateFlow carries flags: loading, then
 * success or error for a save or delete, which closeDialog resets. Every method launches in
 * viewModelScope, and repository calls switch to Dispatchers.IO.
 */
package app.weight

import app.compose.healthstatus.HealthStatus
import app.health.SendWeightMeasurementsRepository
import healthtest.HealthTestRepository
import app.repository.SettingsRepository
import apiresult.Result
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.health.WeightMeasurementData
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import health.ranges.BmiRanges
import health.ranges.BodyFatRanges
import health.ranges.FitnessRanges
import health.ranges.LevelRanges
import health.ranges.RiskRanges
import health.status.toBodyFatStatus
import health.status.toMuscleMassStatus
import health.status.toStatus
import health.status.toVisceralFatStatus
import health.status.toWaterStatus
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * weightData may be null; then mapping and saving only update events. registryId matters only for
 * deletion, where null leads to the error event.
 */
class WeightClassicDetailViewModel(
    private val weightData: WeightData?,
    private val registryId: String?,
    val settingsRepository: SettingsRepository,
    private val healthTestRepository: HealthTestRepository,
    private val sendWeightMeasurementsRepository: SendWeightMeasurementsRepository
) : ViewModel() {

    /**
     * The same instance is reused: mapBasculeData clears and refills it, and the published state
     * holds this reference, not a copy. A later run therefore changes the list held by the earlier
     * state too.
     */
    private val healthStatusList: ArrayList<HealthStatus> = arrayListOf()

    private val _detailState: MutableStateFlow<WeightDetailState> =
        MutableStateFlow(WeightDetailState())
    val detailStateFlow = _detailState.asStateFlow()

    /**
     * Each event is a new StateEvent with only the named flag set, so raising one flag clears all
     * others. StateEvent is a data class and StateFlow skips a value equal to the current one, so
     * setting the same event twice in a row emits once.
     */
    private val _eventState: MutableStateFlow<StateEvent> = MutableStateFlow(StateEvent())
    val eventStateFlow: StateFlow<StateEvent> = _eventState.asStateFlow()

    /**
     * Mapping starts as soon as the view model is created, with no call needed from the screen.
     */
    init {
        mapBasculeData()
    }

    fun mapBasculeData() {
        viewModelScope.launch {
            // Loading is raised before any mapping so the screen shows progress while the settings
            // are read; without a reading there is nothing to map, so it is not raised.
            _eventState.value = StateEvent(
                loading = weightData != null
            )

            // Everything below runs only when a reading was passed in. With null, only the event
            // without loading is emitted.
            weightData?.let { weightData ->
                healthStatusList.clear()
                // Statuses are added in a fixed order (BMI, body fat, muscle mass, visceral fat,
                // then water) and published in that order.
                healthStatusList.add(toStatus(BmiRanges(weightData.imc)))

                healthStatusList
                    .add(
                        toBodyFatStatus(BodyFatRanges(
                            sex = settingsRepository.getPersonalData().gender,
                            age = settingsRepository.getPersonalData().age,
                            value = weightData.bodyFat
                        ))
                    )

                // Of the five gradings, only muscle mass is also given a unit, the regional
                // kilogram text.
                healthStatusList
                    .add(
                        toMuscleMassStatus(FitnessRanges(
                            value = weightData.muscleMass,
                            sex = settingsRepository.getPersonalData().gender,
                            age = settingsRepository.getPersonalData().age,
                            unit = settingsRepository.getRegionalConfiguration().kilogramsText
                        ))
                    )

                healthStatusList
                    .add(
                        toVisceralFatStatus(RiskRanges(
                            weightData.visceralFat
                        ))
                    )

                healthStatusList
                    .add(
                        toWaterStatus(LevelRanges(
                            settingsRepository.getPersonalData().gender,
                            weightData.percentageWater
                        ))
                    )

                // Muscle share of the body weight in percent; the grease bar stacks body fat on top of it
                val percentMuscle = ((weightData.muscleMass * 100) / weightData.weight).roundToInt()
                // Example: muscleMass 30 and weight 75 give 3000 / 75 = 40. bodyFat 22.4 rounds to
                // 22, so percentGrease is 62, a running total rather than the body fat share
                // alone.
                val percentGrease = percentMuscle + (weightData.bodyFat.roundToInt())

                // The activity level stored in settings goes through ActivityLevel.getType before
                // the mapper builds rows from the reading and the regional configuration.
                val details = WeightDataMapper.getListWeightDetailsBascule(
                    data = weightData,
                    regionalConfiguration = settingsRepository.getRegionalConfiguration(),
                    activityLevel = ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel)
                )
                val detailsHealthStatus = details to healthStatusList

                _detailState.value = WeightDetailState(
                    weightDetail = detailsHealthStatus,
                    progressbarMuscleWeightDetails = percentMuscle,
                    progressbarGreaseWeightDetails = percentGrease
                )
                // Loading, raised at the start, ends only after the detail state has been set.
                _eventState.value = StateEvent()
            }
        }
    }

    /**
     * Resets every event flag, including loading, success and error.
     */
    fun closeDialog() {
        viewModelScope.launch {
            _eventState.value = StateEvent()
        }
    }

    /**
     * With a null registryId the IO block yields null, which is not Result.Success, so the error
     * event is raised. Any other non-success result is treated the same way.
     */
    fun removeWeigingHistoryRegistry() {
        viewModelScope.launch {
            _eventState.value = StateEvent(
                loading = true
            )
            when (
                val resultResponse = withContext(Dispatchers.IO) {
                    registryId?.let {
                        healthTestRepository.removeHistoryWeight(
                            historyId = it
                        )
                    }
                }
            ) {
                is Result.Success -> {
                    _eventState.value = StateEvent(
                        removeWeigingHistoryRegistrySuccess = true
                    )
                }
                else -> {
                    _eventState.value = StateEvent(
                        removeWeigingHistoryRegistryError = true
                    )
                }
            }
        }
    }

    /**
     * Only Result.Success counts as saved; a failure or a null result raises the error flag. With
     * no reading nothing is sent, and the loading event set first stays the current event.
     */
    fun saveBasculeData() {
        viewModelScope.launch {
            _eventState.value = StateEvent(
                loading = true
            )
            // Fields are copied one for one, except that imc is sent as bmi, percentageWater as
            // water and adiposity as fatIndex.
            weightData?.let { weightData ->
                val measurementsData = WeightMeasurementData(
                    weight = weightData.weight,
                    bmi = weightData.imc,
                    boneMass = weightData.boneMass,
                    muscleMass = weightData.muscleMass,
                    water = weightData.percentageWater,
                    calories = weightData.calories,
                    bodyFat = weightData.bodyFat,
                    fatIndex = weightData.adiposity,
                    basalMetabolism = weightData.basalMetabolism,
                    date = weightData.date
                )
                val result: Result<Unit?>? = withContext(Dispatchers.IO) {
                    sendWeightMeasurementsRepository.sendMeasurements(
                        data = measurementsData
                    )
                }
                when (result) {
                    is Result.Success -> {
                        _eventState.value = StateEvent(
                            resulSaveDataSuccess = true
                        )
                    }
                    else -> {
                        _eventState.value = StateEvent(
                            resulSaveDataError = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Null fields mean no reading has been mapped yet; mapBasculeData sets all three together.
     */
    data class WeightDetailState(
        val weightDetail: Pair<ArrayList<WeightDataDetails>, ArrayList<HealthStatus>>? = null,
        val progressbarMuscleWeightDetails: Int? = null,
        val progressbarGreaseWeightDetails: Int? = null,
    ) {
        override fun toString(): String {
            return "StateWeightDetail(" +
                    "weightDetail=$weightDetail, " +
                    "progressbarMuscleWeightDetails=$progressbarMuscleWeightDetails, " +
                    "progressbarGreaseWeightDetails=$progressbarGreaseWeightDetails)"
        }
    }

    data class StateEvent(
        val loading: Boolean = false,
        val resulSaveDataSuccess: Boolean = false,
        val resulSaveDataError: Boolean = false,
        val removeWeigingHistoryRegistrySuccess: Boolean = false,
        val removeWeigingHistoryRegistryError: Boolean = false
    ) {
        override fun toString(): String {
            return "StateEvent(loading=$loading, resulSaveDataSuccess=$resulSaveDataSuccess, resulSaveDataError=$resulSaveDataError, removeWeigingHistoryRegistrySuccess=$removeWeigingHistoryRegistrySuccess, removeWeigingHistoryRegistryError=$removeWeigingHistoryRegistryError)"
        }
    }
}

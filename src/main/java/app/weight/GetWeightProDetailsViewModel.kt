/*
 * Loads one stored measurement by id and turns it into detail rows and five health status ratings.
 * The outcome is exposed through a single StateFlow of WeightProUiState. Repository reads, mapping
 * and range checks run on the IO dispatcher inside viewModelScope, and state is written back on
 * the launching context. Deleting a measurement reports success through a callback and failure
 * through the same state.
 */
package app.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.compose.healthstatus.HealthStatus
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails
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
import healthtest.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import measurements.MeasurementsRepository

class GetWeightProDetailsViewModel(
    val settingsRepository: SettingsRepository,
    private val measurementsProRepository: MeasurementsRepository,
    public val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Every update builds a fresh instance, so any field not passed falls back to these defaults;
     * an error state therefore carries no measurement and empty lists.
     */
    data class WeightProUiState(
        val loading: Boolean = false,
        val weightDataPro: WeightDataPro? = null,
        val healthData: List<WeightDataProDetails> = listOf(),
        val healthStatus: List<HealthStatus> = listOf(),
        val showError: Boolean = false,
        val showErrorDelete: Boolean = false,
    )

    /**
     * Only this class writes the mutable flow, and observers see just the read-only state below.
     */
    private val mutableState = MutableStateFlow(WeightProUiState())
    val state = mutableState.asStateFlow()

    fun getData(id: String) {
        /**
         * Replacing the whole state here clears any data or error from an earlier load before the
         * fetch begins.
         */
        mutableState.value = WeightProUiState(loading = true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                measurementsProRepository.getMeasurement(id = id)
            }
            when (result) {
                is Result.Success -> {
                    val weightDataPro = result.data
                    val listWeightDetailsBascule: List<WeightDataProDetails> =
                        withContext(Dispatchers.IO) {
                            WeightDataMapper.getListWeightDetailsBascule(
                                data = weightDataPro,
                                regionalConfiguration = settingsRepository.getRegionalConfiguration(),
                                activityLevel = ActivityLevel.getType(
                                    settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        }

                    val healthStatusList = withContext(Dispatchers.IO) {
                        // On success the list always holds exactly five statuses, in this order:
                        // BMI, body fat, muscle mass, visceral fat, water.
                        val healthStatusList: MutableList<HealthStatus> = ArrayList()
                        healthStatusList.add(
                            toStatus(
                                BmiRanges(weightDataPro.imc)
                            )
                        )
                        // Body fat and muscle mass ranges depend on gender and age, while the
                        // water range below uses gender alone.
                        healthStatusList.add(
                            toBodyFatStatus(
                                BodyFatRanges(
                                    settingsRepository.getPersonalData().gender,
                                    settingsRepository.getPersonalData().age,
                                    weightDataPro.bodyFatPercentage
                                )
                            )
                        )
                        // The muscle mass range also receives the regional kilogram text,
                        // alongside gender and age.
                        healthStatusList.add(
                            toMuscleMassStatus(
                                FitnessRanges(
                                    weightDataPro.muscleMass,
                                    settingsRepository.getPersonalData().gender,
                                    settingsRepository.getPersonalData().age,
                                    settingsRepository.getRegionalConfiguration().kilogramsText
                                )
                            )
                        )
                        healthStatusList.add(
                            toVisceralFatStatus(
                                RiskRanges(
                                    weightDataPro.visceralFat
                                )
                            )
                        )
                        healthStatusList.add(
                            toWaterStatus(
                                LevelRanges(
                                    settingsRepository.getPersonalData().gender,
                                    weightDataPro.percentageWater
                                )
                            )
                        )
                        healthStatusList
                    }

                    // Both lists are published together with the measurement, so observers never
                    // see the measurement without its ratings.
                    mutableState.value = WeightProUiState(
                        loading = false,
                        weightDataPro = weightDataPro,
                        healthData = listWeightDetailsBascule,
                        healthStatus = healthStatusList
                    )
                }
                is Result.Failure -> {
                    // A failed load ends with loading false and no measurement, even if one was
                    // shown before.
                    mutableState.value = WeightProUiState(
                        showError = true
                    )
                }
            }
        }
    }

    /**
     * Unlike getData, this does not set a loading state, and onDeleted runs on the launching
     * context only after a successful removal.
     */
    fun deleteWeight(measurementId: String, onDeleted: () -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.removeHistoryWeight(historyId = measurementId)
            }
            when (result) {
                is Result.Success -> {
                    onDeleted()
                }
                else -> {
                    // Any non-success result replaces the whole state, so the measurement and
                    // lists already shown are cleared along with raising the delete error flag.
                    mutableState.value = WeightProUiState(
                        showErrorDelete = true
                    )
                }
            }
        }
    }
}

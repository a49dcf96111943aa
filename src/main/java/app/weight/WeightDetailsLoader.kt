/*
 * Builds the weight details screen state from the view model's weightData and settings.
 * loadWeightDetails first computes the health statuses, then the detail list, each on the IO
 * dispatcher. It then replaces _uiState with both results in one assignment, so observers never
 * see one list without the other. Both helpers read settingsRepository, for the kilogram unit text
 * and for the regional configuration and activity level.
 */
package app.weight

import app.compose.healthstatus.HealthStatus
import app.weight.WeightDataProViewModel.WeightDataProUiState
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails
import health.ranges.BmiRanges
import health.ranges.BodyFatRanges
import health.ranges.FitnessRanges
import health.ranges.LevelRanges
import health.ranges.RiskRanges
import kotlinx.coroutines.Dispatchers
import health.status.toBodyFatStatus
import health.status.toMuscleMassStatus
import health.status.toStatus
import health.status.toVisceralFatStatus
import health.status.toWaterStatus
import kotlinx.coroutines.withContext

suspend fun WeightDataProViewModel.loadWeightDetails() {
    // The two withContext blocks run one after the other, not concurrently, because each suspends
    // until its block returns.
    val healthStatus = withContext(Dispatchers.IO) {
        buildHealthStatuses()
    }

    val weightDetails: List<WeightDataProDetails> = withContext(Dispatchers.IO) {
        loadWeightHistory()
    }

    // Runs back on the caller's dispatcher once both IO blocks have finished.
    _uiState.value = WeightDataProUiState(
        healthData = weightDetails,
        healthStatus = healthStatus,
    )
}

// One entry per parameter, in order: BMI, body fat, muscle mass, visceral fat, water.
private fun WeightDataProViewModel.buildHealthStatuses(): List<HealthStatus> {
    // Each range object wraps the raw weightData values, and its matching to*Status function turns
    // it into a HealthStatus. Muscle mass also takes the regional kilogram text as its unit.
    return listOf(
        toStatus(
            BmiRanges(weightData.imc)
        ),
        toBodyFatStatus(
            BodyFatRanges(
                weightData.gender,
                weightData.age,
                weightData.bodyFatPercentage
            )
        ),
        toMuscleMassStatus(
            FitnessRanges(
                value = weightData.muscleMass,
                sex = weightData.gender,
                age = weightData.age,
                unit = settingsRepository.getRegionalConfiguration().kilogramsText
            )
        ),
        toVisceralFatStatus(
            RiskRanges(weightData.visceralFat)
        ),
        toWaterStatus(
            LevelRanges(
                sex = weightData.gender,
                value = weightData.percentageWater
            )
        ),
    )
}

private fun WeightDataProViewModel.loadWeightHistory(): List<WeightDataProDetails> {
    // Personal data holds activityLevel in raw form, so ActivityLevel.getType converts it before
    // the mapper builds the detail list.
    return WeightDataMapper.getListWeightDetailsBascule(
        data = weightData,
        regionalConfiguration = settingsRepository.getRegionalConfiguration(),
        activityLevel = ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel)
    )
}

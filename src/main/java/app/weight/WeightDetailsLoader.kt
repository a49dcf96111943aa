package app.weight

import androidx.compose.ui.platform.k2_2
import app.binding.MiscUtils
import app.compose.healthstatus.HealthStatus
import bodyfat.BodyFatStatus
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import health.ranges.BmiRanges
import health.ranges.BodyFatRanges
import health.ranges.FitnessRanges
import health.ranges.LevelRanges
import health.ranges.RiskRanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resources.StringResources

/**
 * Builds both parts off the main thread, then publishes them together in one state object, so the
 * UI never sees statuses without history or the reverse.
 */
suspend fun WeightDataProViewModel.loadWeightDetails() {
    val healthStatus = withContext(Dispatchers.IO) {
        buildHealthStatuses()
    }

    // Runs only after the statuses finish; the two IO blocks are sequential, not parallel.
    val weightDetails: List<WeightHistoryTypeItem> = withContext(Dispatchers.IO) {
        loadWeightHistory()
    }

    // Replaces the whole state; any earlier weightDetails or healthStatuses are dropped.
    _uiState.value = WeightDataProUiState(
        weightDetails = weightDetails,
        healthStatuses = healthStatus,
    )
}

// One entry per parameter, in order: BMI, body fat, muscle mass, visceral fat, water.
private fun WeightDataProViewModel.buildHealthStatuses(): List<HealthStatus> {
    // The position of each entry is the contract; reordering shifts which status appears under
    // which parameter.
    return listOf(
        StringResources.bmiHealthStatus(
            BmiRanges(weightData.imc)
        ),
        BodyFatStatus.toHealthStatus(
            BodyFatRanges(
                weightData.gender,
                weightData.age,
                weightData.bodyFatPercentage
            )
        ),
        k2_2.w0(
            FitnessRanges(
                muscleMass = weightData.muscleMass,
                healthGender = weightData.gender,
                age = weightData.age,
                kilogramsText = settingsRepository.getRegionalConfiguration().kilogramsText
            )
        ),
        MiscUtils.buildHealthStatus(
            RiskRanges(weightData.visceralFat)
        ),
        k2_2.x0(
            LevelRanges(
                healthGender = weightData.gender,
                wlBestValue = weightData.percentageWater
            )
        ),
    )
}

/**
 * Reads the regional configuration and personal data on each call, so the history reflects the
 * settings at load time.
 */
private fun WeightDataProViewModel.loadWeightHistory(): List<WeightHistoryTypeItem> {
    return WeightDataMapper.getListWeightDetailsBascule(
        weightItems = weightData,
        userSettings = settingsRepository.getRegionalConfiguration(),
        activityLevel = ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel)
    )
}

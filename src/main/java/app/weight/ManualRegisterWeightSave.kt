package app.weight

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ManualRegisterWeightViewModel.saveData(
    weight: Double,
    fat: Double,
    water: Double,
    muscle: Double,
    height: Int,
    timeZone: String
) {

    viewModelScope.launch {
        val saveRequest = withContext(Dispatchers.IO) {
            manualRegisterWeightRepository.saveManualRegisterWeight(
                ManualRegisterWeightData(
                    measurementTime = timeZone,
                    weight = weight,
                    fatPercentage = fat,
                    hydrationPercentage = water,
                    musclePercentage = muscle,
                    height = height
                )
            )
        }

        // saveResult is always emitted, false unless the repository returned Success.
        var success = false
        if (saveRequest is Result.Success) {
            success = true

            // Only after a successful save is the height copied into stored personal data,
            // converted to Double, and only when it differs, avoiding a redundant write.
            if (settingsRepository.getPersonalData().height != height.toDouble()) {
                with(settingsRepository.getPersonalData()) {
                    this.height = height.toDouble()
                    settingsRepository.savePersonalData(this)
                }
            }
        }

        saveResult.value = success
    }
}

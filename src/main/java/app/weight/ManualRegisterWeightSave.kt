/*
 * Saves a manually entered weight record on an IO thread. Only when the save succeeds does it
 * update the stored personal height, and only if that height changed. Last, it reports success or
 * failure through the view model's save event.
 */
package app.weight

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ManualRegisterWeightViewModel.saveManualWeight(
    weight: Double,
    bmi: Double,
    fat: Double,
    muscle: Double,
    height: Int,
    date: String
) {

    viewModelScope.launch {
        val saveRequest = withContext(Dispatchers.IO) {
            manualRegisterWeightRepository.saveManualRegisterWeight(
                ManualRegisterWeightData(
                    date = date,
                    weight = weight,
                    height = height,
                    imc = bmi,
                    massFat = fat,
                    massMuscle = muscle
                )
            )
        }

        var success = false
        if (saveRequest is Result.Success) {
            success = true

            // The stored height is a Double, so the Int is widened before comparing, e.g. 175
            // becomes 175.0, and nothing is written when it already matches.
            if (settingsRepository.getPersonalData().height != height.toDouble()) {
                with(settingsRepository.getPersonalData()) {
                    this.height = height.toDouble()
                    settingsRepository.savePersonalData(this)
                }
            }
        }

        // Emitted on both outcomes, so observers also receive false for a failed save.
        saveResult.value = success
    }
}

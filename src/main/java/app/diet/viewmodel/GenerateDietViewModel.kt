/*
 * Drives diet generation. generateQuestionary launches generateDietCoroutine, which runs the
 * repository request on the IO dispatcher and publishes a StateGenerationDiet to generationState.
 * lastWeight launches lastWeightCoroutine to fill currentWeight.
 */
package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import com.zalnerix.common.entities.api.home.CurrentWeightData
import repository.home.CurrentWeightRepository
import com.zalnerix.common.entities.api.diet.GenerateDiet
import kotlinx.coroutines.launch

class GenerateDietViewModel(
    val settingsRepository: SettingsRepository,
    val dietRepository: DietRepository,
    val currentWeightRepository: CurrentWeightRepository
) : ViewModel() {

    val generationState = SingleLiveEvent<StateGenerationDiet>()
    /**
     * Set to null when the weight request fails, so observers receive a value either way.
     */
    val currentWeight = SingleLiveEvent<CurrentWeightData?>()

    fun lastWeight() {
        viewModelScope.launch { lastWeightCoroutine() }
    }

    fun generateQuestionary(generateDiet: GenerateDiet) {
        viewModelScope.launch { generateDietCoroutine(generateDiet) }
    }

}

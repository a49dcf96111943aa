package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import healthtest.HealthTestRepository

class StrengthTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
): ViewModel() {
    /**
     * Emits a StrengthTestCompleteData once per set; as a SingleLiveEvent it is meant for one-off
     * delivery to an observer.
     */
    val resultLiveData: SingleLiveEvent<StrengthTestCompleteData> = SingleLiveEvent()
    /**
     * Groups StrengthTestDataItem lists by a String category key; starts empty and is mutated in
     * place.
     */
    val itemsByCategory: HashMap<String, ArrayList<StrengthTestDataItem>> = hashMapOf()

}

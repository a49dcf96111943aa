package healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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
    val resultLiveData: SingleLiveEvent<StrengthTestCompleteData?> = SingleLiveEvent()
    /**
     * Groups StrengthTestDataItem lists by a String category key; starts empty and is mutated in
     * place; it keeps the response's order of the groups.
     */
    val itemsByCategory: HashMap<String, ArrayList<StrengthTestDataItem>> = linkedMapOf()

    fun requestStrengthTestData(context: Context) {
        viewModelScope.launch { StrengthDataRequest(this@StrengthTestViewModel, context).load(this) }
    }

    /** Shows the muscle group [type] of the last load, without asking the backend again. */
    fun requestChangeCategoryData(type: String, context: Context) {
        viewModelScope.launch {
            StrengthTypeChangeLoader(type, this@StrengthTestViewModel, itemsByCategory.getValue(type), context).load(this)
        }
    }

}

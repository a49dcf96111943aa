package app.viewmodel.diet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.launch

class DietTodayViewModel(
    val dietRepository: DietRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val dietTodayState = SingleLiveEvent<DietTodayData?>()

    /**
     * Returns at once; the coroutine is cancelled if the ViewModel is cleared.
     */
    fun loadDiet() {
        viewModelScope.launch { requestDietToday() }
    }

}

/*
 * Holds the diet home screen state in a MutableStateFlow and exposes it read-only; the initData
 * extension fills it from the diet and settings repositories.
 */
package diet.home.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DietHomeViewModel(
    val dietRepository: DietRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Writable and public so that initData can replace the whole state.
     */
    val uiState = MutableStateFlow(HomeDietUiState())
    val uiStateFlow = uiState.asStateFlow()

    data class HomeDietUiState(
        val loading: Boolean = false,
        val expiredDiet: Boolean = false,
        val data: DietTodayData? = null,
        val generateDiet: Boolean = false,
        val requestLOPD: Boolean = false
    )
}

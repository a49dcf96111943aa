/*
 * Holds the rewards home screen state in a StateFlow and refreshes it from the rewards repository
 * on request. requestRewardsSettings first publishes a state built with true and waits 300 ms.
 * getRewardsSettings then fetches on the IO dispatcher and replaces the state with the fetched
 * data, or with a default state on any other result.
 */
package app.rewards.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import app.rewards3.RewardsRepository
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardsHomeViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    private val _rewardsHomeState: MutableStateFlow<RewardsHomeState> =
        MutableStateFlow(RewardsHomeState())
    val rewardsHomeState = _rewardsHomeState.asStateFlow()

    fun requestRewardsSettings() {
        viewModelScope.launch {
            // This replaces the whole state, so any data shown before is dropped until the fetch
            // finishes.
            _rewardsHomeState.value = RewardsHomeState(true)
            delay(300L)
            getRewardsSettings()
        }
    }

    private suspend fun getRewardsSettings() {
        val result = withContext(Dispatchers.IO) {
            rewardsRepository.getRewardsSettings()
        }
        when (result) {
            is Result.Success -> {
                _rewardsHomeState.value = result.data
            }
            else -> {
                // Any non-success result falls back to a fresh default state instead of keeping
                // the earlier one.
                _rewardsHomeState.value = RewardsHomeState()
            }
        }
    }
}

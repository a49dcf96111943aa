/*
 * Fetches the reward history once, when the view model is created, and exposes it through state as
 * a UiState. init sets loading, waits 300 ms, then getHistoryReward reads the repository on the IO
 * dispatcher and replaces the state with loading cleared.
 */
package app.rewards.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards3.RewardsRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryRewardViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    val state = MutableStateFlow(UiState())

    init {
        viewModelScope.launch {
            state.value = UiState(loading = true)
            delay(300)
            getHistoryReward()
        }
    }

    private suspend fun getHistoryReward() {
        val rewardsHistoryResult = withContext(Dispatchers.IO) {
            rewardsRepository.getHistoryRewards()
        }
        // Any non-success result yields an empty list, so the state alone does not distinguish a
        // failed fetch from an empty history.
        state.value = UiState(
            loading = false,
            rewardHistories = if (rewardsHistoryResult is Result.Success) {
                rewardsHistoryResult.data
            } else {
                emptyList()
            },
        )
    }

    /**
     * Snapshot held by state; each update replaces the whole object.
     */
    data class UiState(
        val loading: Boolean = false,
        val rewardHistories: List<RewardHistory> = emptyList(),
    )
}

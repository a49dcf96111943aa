/*
 * Fetches the user's referrals once, when the view model is created, and exposes them through
 * state as a UiState. init sets loading, waits 300 ms, then getReferrals calls the repository on
 * the IO dispatcher and replaces the state with loading cleared.
 */
package app.rewards.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards3.RewardsRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReferralsViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    val state = MutableStateFlow(UiState())

    init {
        viewModelScope.launch {
            state.value = UiState(loading = true)
            delay(300)
            getReferrals()
        }
    }

    private suspend fun getReferrals() {
        val referralsResult = withContext(Dispatchers.IO) {
            rewardsRepository.getReferrals()
        }
        // Loading always ends false here; a failed result shows as an empty referral list, the
        // same as having no referrals.
        state.value = UiState(
            loading = false,
            referrals = if (referralsResult is Result.Success) {
                referralsResult.data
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
        val referrals: List<ReferralData> = emptyList(),
    )
}

/*
 * Loads the user's points and redeemable vouchers once, when the view model is created, and
 * publishes them as one GetRedeemAvailableLabelState through state. The init coroutine first sets
 * a loading state, then getRedeemAvailable makes two repository calls one after the other on the
 * IO dispatcher and overwrites the state with the outcome.
 */
package app.rewards.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards3.RewardsRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.uimodel.rewards.redeem.GetRedeemAvailableLabelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetRedeemAvailableViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(GetRedeemAvailableLabelState())
    val state = mutableState

    init {
        viewModelScope.launch {
            mutableState.value = GetRedeemAvailableLabelState(loading = true)
            getRedeemAvailable()
        }
    }

    private suspend fun getRedeemAvailable() {
        val rewardsSettings = withContext(Dispatchers.IO) {
            rewardsRepository.getRewardsSettings()
        }.let { if (it is Result.Success) it.data else null }

        val availableVouchersResult = withContext(Dispatchers.IO) {
            rewardsRepository.getRedeemAvailable()
        }
        // Only the voucher result decides success; on failure the loading state is replaced by a
        // default-constructed one.
        mutableState.value = if (availableVouchersResult is Result.Success) {
            GetRedeemAvailableLabelState(
                currentPoints = rewardsSettings?.points?.toInt() ?: 0,
                listRedeemAvailable = availableVouchersResult.data,
            )
        } else {
            GetRedeemAvailableLabelState()
        }
    }
}

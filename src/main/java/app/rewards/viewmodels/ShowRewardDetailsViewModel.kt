/*
 * Sends reward redeem and cancel requests through the rewards repository and reports each outcome
 * to a callback as a Boolean. Both requests run on the IO dispatcher and pass true only for a
 * success result.
 */
package app.rewards.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.rewards3.RewardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowRewardDetailsViewModel(
    val settingsRepository: SettingsRepository,
    val rewardsRepository: RewardsRepository,
    val loginRepository: LoginRepository,
) : ViewModel() {

    fun rewardsRedeem(rewardId: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                rewardsRepository.requestRewardsRedeem(rewardId)
            }
            onResult(result is Result.Success)
        }
    }

    fun cancelRequiredRewards(idReward: String, idRewardRedeem: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The user id is read on the IO dispatcher as well, just before the cancel request
                // that needs it.
                val idUser = loginRepository.getIdUser()
                rewardsRepository.cancelRequiredReward(idUser, idReward, idRewardRedeem)
            }
            onResult(result is Result.Success)
        }
    }
}

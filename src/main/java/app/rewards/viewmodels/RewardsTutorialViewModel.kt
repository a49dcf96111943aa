/*
 * Checks the rewards tutorial through the repository and updates settings only when the check
 * succeeds, then reports the outcome to the caller.
 */
package app.rewards.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import app.rewards3.RewardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardsTutorialViewModel(
    val settingsRepository: SettingsRepository,
    val rewardsRepository: RewardsRepository,
) : ViewModel() {

    fun checkTutorial(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                rewardsRepository.checkRewardsTutorial()
            }
            // onResult is called on viewModelScope's main dispatcher, and only after any settings
            // update has finished.
            if (result is Result.Success) {
                withContext(Dispatchers.IO) {
                    settingsRepository.updateSettings()
                }
            }
            onResult(result is Result.Success)
        }
    }
}

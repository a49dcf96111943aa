/*
 * Asks the settings repository to refresh on the IO dispatcher and sets isLoading from the
 * outcome: true after Success, false after Failure, ignoring any returned payload.
 */
package app.diary.legacy

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainDiaryViewModel.updateSettings() {
    viewModelScope.launch {
        when(withContext(Dispatchers.IO) {
            settingsRepository.updateSettings()
        }) {
            is Result.Success -> {isLoading.value = true}
            is Result.Failure ->  {
                isLoading.value = false
            }
        }
    }
}

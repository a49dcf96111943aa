/*
 * Holds the data-download dependencies and exposes downloadResult, which downloadData fills by
 * launching dataDownloadContinuation in viewModelScope, tying the request to this view model's
 * lifetime.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.DataDownloadDependencies
import app.repository.SettingsRepository
import kotlinx.coroutines.launch

data class DataDownloadSettingsViewModel(
    val dataDownloadSettingsRepositoryImpl: DataDownloadDependencies,
    val settingsRepository: SettingsRepository
): ViewModel() {
    /**
     * Gets true or false exactly once per downloadData call.
     */
    val downloadResult = SingleLiveEvent<Boolean>()

    /**
     * Requests member's data.
     */
    fun downloadData() {
        viewModelScope.launch {
            dataDownloadContinuation(this@DataDownloadSettingsViewModel)
        }
    }
}

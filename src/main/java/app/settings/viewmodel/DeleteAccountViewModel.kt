/*
 * Holds the repositories that deleteAccountContinuation reads and exposes deleteResult.
 * deleteAccount launches that continuation in viewModelScope, so the deletion runs as a coroutine
 * tied to this view model's lifetime.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import repository.DeleteAccountRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val deleteAccountRepository: DeleteAccountRepository,
    val logoutRepository: LogoutRepository,
    val settingsRepository: SettingsRepository
): ViewModel() {
    val deleteResult = SingleLiveEvent<Boolean>()

    /**
     * Delete member's account.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            deleteAccountContinuation(this@DeleteAccountViewModel)
        }
    }
}

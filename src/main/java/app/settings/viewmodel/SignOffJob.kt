/*
 * Logs out at the backend on the IO dispatcher. On success it clears the stored preferences and
 * disconnects Google Fit before reporting true. On failure it reports false and leaves local state
 * untouched.
 */
package app.settings.viewmodel

import apiresult.Result
import app.config.GoogleFitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignOffJob(private val viewModel: SettingsViewModel) {

    suspend fun load() {
        val result = withContext(Dispatchers.IO) {
            LogoutResultLoader(viewModel).load()
        }
        when (result) {
            is Result.Success -> {
                val logoutRepository = viewModel.logoutRepository
                // Clearing happens only after the backend accepted the logout, so a failed request
                // keeps the device's session.
                logoutRepository.clearPreferences()
                // Desconectamos Fit
                GoogleFitManager.disconnect(logoutRepository.context)
                // The result is reported only once every step has run.
                viewModel.signOffResult.value = true
            }
            is Result.Failure -> {
                viewModel.signOffResult.value = false
            }
        }
    }

    private class LogoutResultLoader(private val viewModel: SettingsViewModel) {
        suspend fun load(): Result<Unit> {
            return viewModel.logoutRepository.logout()
        }
    }
}

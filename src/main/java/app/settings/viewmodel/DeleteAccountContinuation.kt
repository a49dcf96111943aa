/*
 * Deletes the account off the main thread. On success it logs out, clears preferences, disconnects
 * GoogleFitManager and drops BookingHub and the cache. On failure it only reports false.
 */
package app.settings.viewmodel

import apiresult.Result
import app.booking2.BookingHub
import app.config.GoogleFitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteAccountContinuation(viewModel: DeleteAccountViewModel) {
    val task = withContext(Dispatchers.Default) {
        viewModel.deleteAccountRepository.deleteAccount()
    }
    if (task is Result.Success) {
        viewModel.logoutRepository.logoutAndClearPrefs()

        GoogleFitManager.disconnect(viewModel.logoutRepository.context)
        try {
            BookingHub.instance = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.logoutRepository.cacheHolder.cache = null
        // Set last, so true is reported only after every local cleanup step has run.
        viewModel.deleteResult.value = true
    } else if (task is Result.Failure) {
        viewModel.deleteResult.value = false
    }
}

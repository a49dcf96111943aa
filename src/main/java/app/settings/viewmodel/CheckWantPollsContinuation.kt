/*
 * Sends the polls choice through the polls repository off the main thread, then clears
 * loadingState whatever the outcome; success stores isChecked under the want-polls preference key,
 * and failure posts the connection-status string.
 */
package app.settings.viewmodel

import apiresult.Result
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkWantPollsContinuation(viewModel: NotificationNoticesSettingsViewModel, isChecked: Boolean) {
    val task = withContext(Dispatchers.Default) {
        viewModel.pollsRepository.changeWantPolls(isChecked)
    }
    viewModel.loadingState.value = false
    if (task is Result.Success) {
        val preferences = viewModel.settingsRepository.getSettingsPreferences()
        preferences.preferences.edit().putBoolean(preferences.memberPermissionWantPollsKey, isChecked).apply()
        // Carries no text; the value itself just marks a completed change.
        viewModel.successMessage.value = ""
    } else if (task is Result.Failure) {
        viewModel.errorMessage.value = viewModel.context.resources.getString(
            R.string.msg_remember_connection_status)
    }
}

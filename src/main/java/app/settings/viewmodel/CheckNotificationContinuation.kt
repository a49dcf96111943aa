/*
 * Sends the notices choice to the backend off the main thread, then clears loadingState; success
 * saves the choice in settings preferences, and failure posts the connection-status string as the
 * error.
 */
package app.settings.viewmodel

import apiresult.Result
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkNotificationContinuation(viewModel: NotificationNoticesSettingsViewModel, isChecked: Boolean) {
    val task = withContext(Dispatchers.Default) {
        viewModel.notificationNoticesSettingsRepository.checkNotification(isChecked)
    }
    viewModel.loadingState.value = false
    if (task is Result.Success) {
        val preferences = viewModel.settingsRepository.getSettingsPreferences()
        // Saves viewModel.notificationEnabled, which allowNotices sets to the same isChecked just
        // before launching this call.
        preferences.preferences.edit().putBoolean(preferences.memberPreferenceSettingsNotificationKey, viewModel.notificationEnabled).apply()
        viewModel.successMessage.value = ""
    } else if (task is Result.Failure) {
        viewModel.errorMessage.value = viewModel.context.resources.getString(
            R.string.msg_remember_connection_status)
    }
}

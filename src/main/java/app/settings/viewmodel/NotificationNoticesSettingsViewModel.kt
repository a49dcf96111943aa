package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.polls.PollsRepository
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.launch

class NotificationNoticesSettingsViewModel(
    val context: Context,
    val notificationNoticesSettingsRepository: NotificationNoticesSettingsRepository,
    val pollsRepository: PollsRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    /**
     * Written before the request starts and read when it succeeds; the last toggle wins.
     */
    var notificationEnabled = false
    val successMessage = SingleLiveEvent<String>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * Allow/Forbid to member notices.
     * @param isChecked Whether notices were allowed or not.
     */
    fun allowNotices(isChecked: Boolean) {
        // Set synchronously so the saved preference follows the latest user choice.
        notificationEnabled = isChecked
        viewModelScope.launch {
            checkNotificationContinuation(this@NotificationNoticesSettingsViewModel, isChecked)
        }
    }

    /**
     * Allow/Forbid answer or vote polls.
     * @param isChecked Whether answer or vote polls were allowed or not.
     */
    fun allowPolls(isChecked: Boolean) =
        viewModelScope.launch {
            // Returns the launched Job, unlike allowNotices, so callers can cancel or await it.
            checkWantPollsContinuation(this@NotificationNoticesSettingsViewModel, isChecked)
        }
}

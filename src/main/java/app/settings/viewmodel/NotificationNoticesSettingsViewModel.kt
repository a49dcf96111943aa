package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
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

    /** True while a change is being sent to the backend. */
    val loadingState = MutableLiveData(false)

    /** The member's notices choice, as the settings last saved it. */
    val isEmailNotificationsEnabled: Boolean
        get() = settingsRepository.getSettingsPreferences().let {
            it.preferences.getBoolean(it.memberPreferenceSettingsNotificationKey, false)
        }

    /** The member's polls choice, as the settings last saved it. */
    val isPushNotificationsEnabled: Boolean
        get() = settingsRepository.getSettingsPreferences().getMemberPermissionWantPolls()

    /**
     * Allow/Forbid to member notices.
     * @param isChecked Whether notices were allowed or not.
     */
    fun allowNotices(isChecked: Boolean) {
        // Set synchronously so the saved preference follows the latest user choice.
        notificationEnabled = isChecked
        loadingState.value = true
        viewModelScope.launch {
            checkNotificationContinuation(this@NotificationNoticesSettingsViewModel, isChecked)
        }
    }

    /**
     * Allow/Forbid answer or vote polls.
     * @param isChecked Whether answer or vote polls were allowed or not.
     */
    fun allowPolls(isChecked: Boolean) {
        loadingState.value = true
        viewModelScope.launch {
            // Returns the launched Job, unlike allowNotices, so callers can cancel or await it.
            checkWantPollsContinuation(this@NotificationNoticesSettingsViewModel, isChecked)
        }
    }
}

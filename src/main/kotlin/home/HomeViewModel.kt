/*
 * Builds the tab list and any pending push once, at construction, into a single StateFlow that the
 * screen collects. The push comes from NotificationPushPreferences, and clearPendingNotification
 * drops it from both the preferences and the state, so it is acted on once. Token registration and
 * the centre scroll flag run in viewModelScope, so they stop when the view model is cleared.
 */
package home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.nav.HomeNavigationItem
import app.home.nav.TabRoutes
import app.preferences.CenterLocalPreferences
import app.preferences.NotificationPushPreferences
import app.repository.RegisterTokenRepository
import app.repository.SettingsRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the logged-in home (HomeActivity): its bottom tabs and a push that was saved when the
 * app was started from it.
 */
class HomeViewModel(
    context: Context,
    val settingsRepository: SettingsRepository,
    val registerTokenRepository: RegisterTokenRepository,
    val centerLocalPreferences: CenterLocalPreferences,
    private val notificationPushPreferences: NotificationPushPreferences
) : ViewModel() {

    /**
     * The tab labels are read from the context once, when the view model is built, and the state
     * never rebuilds them.
     */
    private val _state = MutableStateFlow(
        HomeViewState(
            // The marketplace label is always read from resources by the screen, so it gets no
            // title here.
            items = listOf(
                HomeNavigationItem(TabRoutes.diaryTab, R.drawable.ic_tab_diary, context.getString(R.string.txt_diary_label)),
                HomeNavigationItem(TabRoutes.centerTab, R.drawable.ic_tab_center, context.getString(R.string.txt_center_label)),
                HomeNavigationItem(TabRoutes.chatTab, R.drawable.ic_tab_chat, context.getString(R.string.txt_chat_label)),
                HomeNavigationItem(TabRoutes.marketplaceTab, R.drawable.ic_tab_marketplace, null),
                HomeNavigationItem(TabRoutes.profileTab, R.drawable.ic_tab_profile, context.getString(R.string.txt_profile_label))
            ),
            notification = pendingNotification()
        )
    )
    val state: StateFlow<HomeViewState> = _state.asStateFlow()

    /**
     * Only the generic push types (1, 4, 7, 9) open the notification history; any other saved
     * push is not shown here.
     */
    private fun pendingNotification(): NotificationPushConfig? = with(notificationPushPreferences) {
        // The type is stored as a string and may be null, and null matches none of the listed
        // types.
        val type = preferences.getString(notificationTypeKey, null)
        // Both checks must hold. Example: a flag of true with type "4" gives a config, while a
        // flag of true with type "2", or type "4" with no flag, gives null.
        if (preferences.getBoolean(notificationPushKey, false) && type in listOf("1", "4", "7", "9")) {
            // A missing id falls back to -1 and a missing message to null.
            NotificationPushConfig(preferences.getInt(notificationIdKey, -1), preferences.getString(notificationMessageKey, null))
        } else {
            null
        }
    }

    /**
     * The saved push is cleared together with the state, so the history opens once.
     */
    fun clearPendingNotification() {
        // clear() wipes every key in that preferences store, not only the push keys, and apply()
        // writes the change asynchronously.
        notificationPushPreferences.preferences.edit().clear().apply()
        _state.update { it.copy(notification = null) }
    }

    /**
     * Registers the device's push token for the member, each time home opens.
     */
    fun registerToken(token: String) {
        viewModelScope.launch { registerTokenContinuation(this@HomeViewModel, token) }
    }

    /**
     * Leaves a flag so the centre tab scrolls to the contact section when it next loads.
     */
    fun setCenterScroll() {
        viewModelScope.launch { setCenterScrollContinuation(this@HomeViewModel) }
    }
}

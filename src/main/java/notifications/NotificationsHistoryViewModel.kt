/*
 * Pages through notification history, merges each fetched page into a map keyed by its send-date
 * string, and flattens the map into a list of date headers, each followed by its notifications,
 * for the UI state. Both the headers and the items inside each date are sorted in descending
 * string order. Marking all as read clears the map and reloads from page zero with `refreshRead`
 * set. That reload then refreshes settings and publishes whether any push notification is still
 * pending through `checkingRead`.
 */
package notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.LoadMoreState
import app.notifications.repository.NotificationsHistoryRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.api.notifications.PushNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsHistoryViewModel(
    val settingsRepository: SettingsRepository,
    internal val notificationsHistoryRepository: NotificationsHistoryRepository,
) : ViewModel() {

    internal val mutableUiState: MutableStateFlow<NotificationHistoryUiState> = MutableStateFlow(
        NotificationHistoryUiState()
    )
    val uiState: StateFlow<NotificationHistoryUiState> = mutableUiState

    internal val mutableShowMoreState: MutableStateFlow<LoadMoreState> = MutableStateFlow(
        LoadMoreState.SHOW_MORE
    )
    val showMoreState: StateFlow<LoadMoreState> = mutableShowMoreState

    private val _checkingRead: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val checkingRead: StateFlow<Boolean> = _checkingRead

    /**
     * Each date key holds a set, so a notification equal to one already stored is not added twice
     * when a page is fetched again.
     */
    internal val notificationMap: HashMap<String, HashSet<PushNotification>> = hashMapOf()
    internal val pageSize = 50
    internal var currentPage = 0

    init {
        // The state starts as loading and stays that way until the first fetch publishes data or
        // an empty list.
        mutableUiState.value = NotificationHistoryUiState(true)
    }

    private fun buildGroupedList(): ArrayList<Any> {
        val list = arrayListOf<Any>()
        // The list mixes `String` headers with `PushNotification` items, which is why its element
        // type is `Any`.
        notificationMap.keys.sortedWith(DateKeyComparator()).forEach { date ->
            list.add(date)
            notificationMap[date]?.sortedWith(PushDateComparator())?.let { list.addAll(it) }
        }
        return list
    }

    fun markAllAsRead() {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) { notificationsHistoryRepository.markAllNotificationsAsRead() }
            if (result is Result.Success) {
                notificationMap.clear()
                // The map is already empty, so the whole history is rebuilt from page zero. With
                // `currentPage` 0 this requests 50 items; with `currentPage` 2 it requests 52.
                getNotificationHistory(true, page = 0, pageSize = if (currentPage != 0) {
                    pageSize + currentPage
                } else {
                    pageSize
                })
            } else if (result is Result.Failure) {
                // A failure replaces the whole state, so the list shown until now becomes empty.
                mutableUiState.value = NotificationHistoryUiState(showError = true)
            }
        }
    }

    private fun checkNotificationsRead() {
        CoroutineScope(Dispatchers.IO).launch {
            var unreadNotifications = false
            val result = withContext(Dispatchers.IO) { settingsRepository.updateSettings() }
            // If the settings update fails or reading the preferences throws,
            // `unreadNotifications` keeps `false` and that value is published.
            try {
                if (result is Result.Success) {
                    val settings = settingsRepository.getMemberPreferences()
                    unreadNotifications = settings.notifications.hasPushNotificationPending
                }
            } catch (e: Exception) {
            }

            _checkingRead.value = unreadNotifications
        }
    }

    fun getNotificationHistory(
        refreshRead: Boolean = false,
        page: Int? = null,
        pageSize: Int? = null,
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // A null argument falls back to `currentPage` or to the 50-item `pageSize` field.
                notificationsHistoryRepository.getNotificationHistory(
                    (page ?: currentPage), (pageSize ?: this@NotificationsHistoryViewModel.pageSize)
                )
            }
            if (result is Result.Success) {
                // Results are added to the existing map, so earlier pages stay in the list.
                result.data.forEach { notification ->
                    if (notificationMap.containsKey(notification.dateSent)) {
                        notificationMap[notification.dateSent]?.addAll(notification.push)
                    } else {
                        notificationMap[notification.dateSent] = HashSet(notification.push)
                    }
                }
                mutableUiState.value = NotificationHistoryUiState(data = buildGroupedList())
                mutableShowMoreState.value =
                    if (result.data.isEmpty()) LoadMoreState.NOT_SHOW_MORE else LoadMoreState.SHOW_MORE
                if (refreshRead) {
                    checkNotificationsRead()
                }
            } else if (result is Result.Failure) {
                // Unlike `markAllAsRead`, a failure here sets no error flag and only shows an
                // empty list.
                mutableUiState.value = NotificationHistoryUiState(data = arrayListOf())
            }
        }
    }

    class DateKeyComparator : Comparator<String> {
        override fun compare(date1: String, date2: String): Int {
            // The arguments are swapped so that larger strings sort first, for example "b" before
            // "a".
            return compareValues(date2, date1)
        }
    }

    class PushDateComparator : Comparator<PushNotification> {
        override fun compare(push1: PushNotification, push2: PushNotification): Int {
            // Notifications within a date are ordered the same way, with the larger `dateSent`
            // string first.
            return compareValues(push2.dateSent, push1.dateSent)
        }
    }

    data class NotificationHistoryUiState(
        val loading: Boolean = false,
        val data: ArrayList<Any> = arrayListOf(),
        val showError: Boolean = false,
    )
}

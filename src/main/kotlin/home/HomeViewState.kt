package home

import app.home.nav.HomeNavigationItem
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig

/**
 * What the home screen draws: the bottom tabs, the no-contract badge on the profile tab and a
 * pending push that still has to open the notification history (null when there is none).
 */
data class HomeViewState(
    val items: List<HomeNavigationItem> = emptyList(),
    val noContract: Boolean = false,
    val notification: NotificationPushConfig? = null
)

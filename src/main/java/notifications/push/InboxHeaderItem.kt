/*
 * Lazy-list header item that shows NotificationsScreen with no header and passes the configuration
 * click action through.
 */
package notifications.push

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.notifications.NotificationsScreen

@Composable
fun LazyItemScope.InboxHeaderItem(action: () -> Unit) {
    NotificationsScreen(
        header = null,
        onClickConfiguration = action
    )
}

/*
 * Renders one entry of the notification history list from the view model's mixed data list. A
 * String entry becomes a date heading shown in the settings time zone. A PushNotification entry
 * becomes a tappable notification row. Any other type of entry renders nothing. The date colour is
 * shared by both kinds of entry.
 */
package notifications.push

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.notifications.PushNotification
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import app.notifications.DateText
import app.notifications.NotificationItem
import notifications.NotificationsHistoryViewModel

@Composable
fun LazyItemScope.NotificationListItemContent(
    it: Int,
    viewModel: NotificationsHistoryViewModel,
    uiState: State<NotificationsHistoryViewModel.NotificationHistoryUiState>,
    pushResult: MutableState<Pair<Boolean, NotificationPushConfig>>,
    date: Color
) {

    // `it` must be a valid index into uiState.value.data; an index outside the list throws.
    val itemAt = uiState.value.data[it]

    if (itemAt is String) {
        DateText(itemAt, viewModel.settingsRepository.getTimeZoneData(), date)
    } else if (itemAt is PushNotification) {
        // Each notification tap gets its own action bound to that item, which marks it read and
        // publishes its id and message through pushResult.
        Row {
            NotificationItem(
                itemAt,
                date,
                PushNotificationClickAction(
                    viewModel, itemAt, pushResult
                )
            )
        }
    }
}

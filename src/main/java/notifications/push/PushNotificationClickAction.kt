/*
 * Click handler for a notification row. It starts a coroutine in the view model's scope to mark
 * the notification as read, then publishes its id and message through pushResult. Because the
 * state write happens outside that coroutine, pushResult updates on the tap itself and does not
 * wait for markAsRead to finish.
 */
package notifications.push

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.notifications.PushNotification
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import kotlinx.coroutines.launch
import notifications.MarkNotificationAsRead
import notifications.NotificationsHistoryViewModel

class PushNotificationClickAction(
    private val viewModel: NotificationsHistoryViewModel,
    private val notification: PushNotification,
    private val pushResult: MutableState<Pair<Boolean, NotificationPushConfig>>
): () -> Unit {
    override fun invoke() {

        val currentId = notification.idPush
        // The launch runs in viewModelScope, so the mark-as-read work continues even if the
        // composable that triggered it leaves the screen.
        viewModel.viewModelScope.launch {
            MarkNotificationAsRead(
                viewModel, currentId
            ).markAsRead()
        }

        // The true flag paired with the config marks that a notification was chosen, for whoever
        // observes pushResult.
        pushResult.value = Pair(
            true,
            NotificationPushConfig(
                currentId, notification.message
            )
        )
    }
}

/*
 * Exposes one call that forwards the push notification id, type and message unchanged to the
 * repository's savePushSettings; localPreferences is public but not used here.
 */
package app.viewmodels.push

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import app.repository.NotificationPushRepository

class NotificationPushViewModel(
    private val notificationPushRepositoryImpl: NotificationPushRepository,
    val localPreferences: AppPreferences,
) : ViewModel() {
    /**
     * Type and message may be null and are passed on as null.
     */
    fun savePushSettings(notificationId: Int, notificationType: String?, notificationMessage: String?) {
        notificationPushRepositoryImpl.savePushSettings(
            notificationId = notificationId,
            notificationType = notificationType,
            notificationMessage = notificationMessage,
        )
    }
}

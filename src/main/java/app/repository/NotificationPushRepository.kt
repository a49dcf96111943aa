package app.repository

import android.content.Context
import app.preferences.NotificationPushPreferences

/**
 * Keeps the push notification the app was opened from, so the home screen can route to it; context
 * is a plain constructor parameter that is not stored.
 */
class NotificationPushRepository(
    context: Context,
    private val notificationPushPreferences: NotificationPushPreferences
) {

    /**
     * Marks a pending push and stores its id, type and message in one edit.
     */
    fun savePushSettings(notificationId: Int, notificationType: String?, notificationMessage: String?) {
        notificationPushPreferences.preferences.edit()
            .putBoolean(notificationPushPreferences.notificationPushKey, true)
            .putInt(notificationPushPreferences.notificationIdKey, notificationId)
            .putString(notificationPushPreferences.notificationTypeKey, notificationType)
            .putString(notificationPushPreferences.notificationMessageKey, notificationMessage)
            .apply()
    }
}

package app.preferences

import android.content.Context

class NotificationPushPreferences(context: Context) {

    /**
     * All four notification keys live in one file, so clearing that file clears them together.
     */
    private val preferences = context.getSharedPreferences("NOTIFICATION_PUSH_DATA_PREFERENCES", Context.MODE_PRIVATE)

    private val notificationPushKey = "NOTIFICATION_PUSH"
    private val notificationMessageKey = "NOTIFICATION_MESSAGE"
    private val notificationIdKey = "NOTIFICATION_ID"
    private val notificationTypeKey = "NOTIFICATION_TYPE"

}

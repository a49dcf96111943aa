/*
 * Opens a private store and exposes four key names, for push, message, id and type entries;
 * nothing is read or written here.
 */
package app.preferences

import android.content.Context

class NotificationPushPreferences(context: Context) {

    val preferences = context.getSharedPreferences("NOTIFICATION_PUSH_DATA_PREFERENCES", Context.MODE_PRIVATE)

    val notificationPushKey = "NOTIFICATION_PUSH"
    val notificationMessageKey = "NOTIFICATION_MESSAGE"
    val notificationIdKey = "NOTIFICATION_ID"
    val notificationTypeKey = "NOTIFICATION_TYPE"

}

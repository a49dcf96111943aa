package app.repository

import android.content.Context
import app.preferences.NotificationPushPreferences

/**
 * The class has no body, and context is a plain constructor parameter that is not stored.
 */
class NotificationPushRepository(
    context: Context,
    private val notificationPushPreferences: NotificationPushPreferences
)

package com.zalnerix.notifications.activity

import app.base.BaseScaledComponentActivity

/**
 * Stands in for src/main/java/com/zalnerix/notifications/activity/NotificationHistoryActivity.kt
 * while the notification history is out of the build (README); this file goes when it comes in.
 */
class NotificationHistoryActivity : BaseScaledComponentActivity()

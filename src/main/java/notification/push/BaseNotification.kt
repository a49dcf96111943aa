/*
 * Holds the notification setup shared by the push notification subclasses. A subclass gets a
 * builder from createBuilder that is already set to one fixed channel with its icons, default
 * alerts and auto-cancel, then fills in the content. It wraps its Intent with createPendingIntent
 * and builds the notification, which notifyWithRandomId can then post.
 */
package notification.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R

/**
 * Base class for creating notifications.
 */
abstract class BaseNotification {

    companion object {

        /**
         * Every intent uses request code 0, so intents that differ only in extras resolve to the
         * same PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest extras. From Android 12
         * (S) a mutability flag is required, which is why FLAG_IMMUTABLE is added there.
         */
        fun createPendingIntent(context: Context, intent: Intent): PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent
                        .FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        fun notifyWithRandomId(context: Context, notification: Notification) {
            val notificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java)
            // If the system service is not available, the notification is dropped without any
            // error.
            if (notificationManager != null) {
                val from = 1
                val until = Int.MAX_VALUE
                // A random id from 1 to Int.MAX_VALUE means each post usually adds a new
                // notification; if an id repeats, the older notification with that id is replaced.
                val notificationId = (from..until).random()
                notificationManager.notify(notificationId, notification)
            }
        }
    }

    val notificationIcon = R.drawable.ic_launcher_notificaciones // icon notification
    val smallIcon = R.drawable.ic_small_icon
    /**
     * Every subclass posts on this single channel, and the system keeps the user's settings under
     * this id, so changing it creates a different channel.
     */
    val channelId = "zalnerix_general_channel_01"

    fun createBuilder(context: Context): NotificationCompat.Builder {
        // The channel that the builder names must exist from Android 8 (O) on, or nothing shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(notificationIcon)

        // Although it is named smallIcon, this resource is decoded into the large icon bitmap,
        // while notificationIcon is the one set as the small icon.
        val bitmap = BitmapDrawable(
            context.resources,
            BitmapFactory.decodeResource(
                context.resources,
                smallIcon
            )
        ).bitmap
        builder.setLargeIcon(bitmap)

        // DEFAULT_ALL turns on sound, vibration and lights (FLAG_SHOW_LIGHTS); on Android 8+ the
        // channel settings decide these instead.
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setAutoCancel(true)

        return builder
    }
}

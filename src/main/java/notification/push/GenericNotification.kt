/*
 * Builds a notification with any title and message that opens the given Intent when tapped. The
 * extra keys it writes depend on closeSession, so the screen that receives it must read the keys
 * that match that mode.
 */
package notification.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

class GenericNotification(
    val title: String?,
    val message: String?,
    val pushType: String?,
    val pushId: Int
) : BaseNotification() {


    fun buildNotification(context: Context, intent: Intent, closeSession: Boolean): Notification {

        // The two modes store the same data under different keys; e.g. pushId goes under idPush in
        // one mode and under PUSH_ID in the other, and the push type is only added in the second.
        if (closeSession) {
            intent.putExtra("idPush", pushId)
            intent.putExtra("message", message)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("PUSH_TYPE_KEY", pushType)
            intent.putExtra("PUSH_MESSAGE", message)
            intent.putExtra("PUSH_ID", pushId)
        }

        // The PendingIntent is created after the extras are set, so tapping the notification
        // delivers them.
        val resultPendingIntent = createPendingIntent(context, intent)
        val mBuilder = createBuilder(context)
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(message)
        mBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message)
        )

        // Set the content Intent
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.priority = Notification.PRIORITY_HIGH
        return mBuilder.build()
    }
}

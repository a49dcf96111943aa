/*
 * Builds a workout notification whose tap opens the given Intent with push type "9", the message
 * and the push id as extras.
 */
package notification.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin

class WorkoutNotification(
    val title: String?,
    val message: String?,
    val pushId: Int,
    val origin: WorkoutMobileOrigin,
    val originId: Int?
) : BaseNotification() {


    private val pushType = "9"


    fun buildNotification(context: Context, intent: Intent, closeSession: Boolean): Notification {
        // Assigning flags replaces any flags already on the intent, whatever closeSession is.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.putExtra("PUSH_TYPE_KEY", pushType )
        intent.putExtra("PUSH_MESSAGE", message)
        intent.putExtra("PUSH_ID", pushId)

        // This is created after the extras are added, so tapping delivers them; because
        // createPendingIntent uses request code 0 and FLAG_UPDATE_CURRENT, a later notification
        // for the same target replaces these extras.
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

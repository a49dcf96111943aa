/*
 * Builds a chat message notification that opens a conversation when tapped. The conversation is
 * put into the given Intent as a ConversationActive extra, along with push type "2", before the
 * Intent is wrapped in a PendingIntent.
 */
package notification.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

class ChatNotification(
    val conversationTitle: String,
    val title: String,
    val staffCategory: String,
    val conversationId: String,
    notificationAction: String?
) : BaseNotification() {

    fun buildNotification(context: Context, intent: Intent, closeSession: Boolean): Notification {
        val mBuilder = createBuilder(context)
        // If either the staff category or the conversation id is blank, the notification keeps
        // only the base builder settings: no title, no text and no tap action.
        if (staffCategory.isNotBlank() && conversationId.isNotBlank()) {
            if (!closeSession) {
                // Assigning flags replaces any flags already on the intent; when closeSession is
                // true, the existing flags are kept.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra("PUSH_TYPE_KEY", "2")

            // idUser = -1 and isNotification = true are passed as fixed values; "staffcategory"
            // is explicitly stored as null.
            intent.putExtras(
                bundleOf(
                    "conversation" to ConversationActive(
                        conversationTitle,
                        title,
                        idConversation = conversationId,
                        isOnline = null,
                        idOpponent = staffCategory,
                        idUser = -1,
                        isNotification = true
                    ),
                    "staffcategory" to null,
                )
            )

            val resultPendingIntent = createPendingIntent(context, intent)
            mBuilder.setContentTitle(conversationTitle)
            mBuilder.setContentText(title)
            mBuilder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(title)
            )
            // Set the content Intent
            mBuilder.setContentIntent(resultPendingIntent)
            // PRIORITY_MAX only matters before Android 8; from then on the channel's importance
            // decides.
            mBuilder.priority = Notification.PRIORITY_MAX
        }
        return mBuilder.build()
    }
}

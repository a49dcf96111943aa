/*
 * Closed set of requests that ChatScreen passes to ChatNavGraph. The three objects carry no data,
 * and the classes carry the category, conversation, or room id and token that the target activity
 * needs.
 */
package app.chat.navigation

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

sealed class ChatAction {
    object ScanQrAction : ChatAction()
    object SettingsAction : ChatAction()
    object WebViewAction : ChatAction()
    class ProfessionalAction(val category: ProfessionalCategory) : ChatAction()
    class ConversationAction(val conversation: ConversationActive) : ChatAction()
    class VideoCallAction(val roomId: String, val token: String) : ChatAction()
}

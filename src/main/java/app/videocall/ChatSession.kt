package app.videocall

import android.content.Context
import chat.viewmodel.ConversationViewModel
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import java.util.concurrent.atomic.AtomicReference

class ChatSession(val context: Context, idConversation: String) {
    var client: ConversationsClient? = null
    var delegate: ChatDelegate? = null
    var conversation: Conversation? = null
    val conversationId = idConversation
    val connectionState = AtomicReference<ConnectionState>(ConnectionState.DISCONNECT)

    val messageListener: ConversationMessageListener = ConversationMessageListener(this)
    val clientListener: ClientListener = ClientListener(this)

    /**
     * Marks the session CONNECTING and stores the delegate before the client exists, so login
     * callbacks can already report through it.
     */
    fun connect(token: String, delegate: ConversationViewModel) {
        this.connectionState.set(ConnectionState.CONNECTING)
        this.delegate = delegate

        // Default client properties; the token is the only credential supplied.
        val conversationsClientProperties = ConversationsClient.Properties.newBuilder().createProperties()
        val loginCallback = LoginCallback(this, delegate)

        ConversationsClient.create(
            context,
            token,
            conversationsClientProperties,
            loginCallback
        )
    }
}

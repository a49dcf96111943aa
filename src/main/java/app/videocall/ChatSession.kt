package app.videocall

import android.content.Context
import app.config.FileAttachment
import chat.viewmodel.ConversationViewModel
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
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

    /** Sends [text] to the conversation; the result reaches the delegate (onMessageSent or onError). */
    fun sendMessage(text: String) {
        conversation?.prepareMessage()?.setBody(text)?.buildAndSend(SendMessageCallback(this))
    }

    /** Sends [file] as the message's media, read from its address. */
    fun sendFile(file: FileAttachment) {
        val stream = context.contentResolver.openInputStream(file.uri) ?: run {
            delegate?.onError(ChatError.MESSAGE_SENT_ERROR)
            return
        }
        conversation?.prepareMessage()
            ?.addMedia(stream, file.type ?: "application/octet-stream", file.name, null)
            ?.buildAndSend(MessageSentCallback(this))
    }

    /** Looks up the address of the media [mediaSid] among the conversation's messages (onAttributeReceived). */
    fun getAttribute(mediaSid: String) {
        conversation?.getLastMessages(MESSAGES_SEARCHED, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>?) {
                result?.firstOrNull { message -> message.attachedMedia.any { it.sid == mediaSid } }
                    ?.getTemporaryContentUrlsForAttachedMedia(AttributeCallback(this@ChatSession, mediaSid))
                    ?: delegate?.onAttributeReceived(null)
            }
        }) ?: delegate?.onAttributeReceived(null)
    }

    /** Leaves the conversation: its listener and the client's are removed. */
    fun disconnect() {
        conversation?.removeListener(messageListener)
        client?.shutdown()
        client = null
        conversation = null
        connectionState.set(ConnectionState.DISCONNECT)
    }

    private companion object {
        /** How many of the newest messages are searched for a media's message. */
        const val MESSAGES_SEARCHED = 100
    }
}

/*
 * Finishes connecting once the client returns the session's conversation. A non-null conversation
 * gets the message listener and the session becomes CONNECTED. A null result or an error sets
 * DISCONNECT and reports CONVERSATION_ERROR.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ErrorInfo

class ConversationCallback(private val session: ChatSession) : CallbackListener<Conversation> {

    override fun onSuccess(conversation: Conversation?) {
        // Stored even when null, so a failed lookup also clears any earlier conversation.
        session.conversation = conversation
        val connectionState = session.connectionState
        conversation?.let {
            it.addListener(session.messageListener)
            connectionState.set(ConnectionState.CONNECTED)
            session.delegate?.onConnected()
        } ?: run {
            connectionState.set(ConnectionState.DISCONNECT)
            session.delegate?.onError(ChatError.CONVERSATION_ERROR)
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        session.connectionState.set(ConnectionState.DISCONNECT)
        session.delegate?.onError(ChatError.CONVERSATION_ERROR)
        super.onError(errorInfo)
    }
}

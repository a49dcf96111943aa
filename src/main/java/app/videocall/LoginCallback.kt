/*
 * Handles the result of creating the conversations client. On success it stores the client in the
 * session and attaches the client listener, whose sync event continues the connect. A null client
 * or an error sets DISCONNECT and reports LOGIN_ERROR.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ErrorInfo

class LoginCallback(
    private val session: ChatSession,
    private val delegate: ChatDelegate
) : CallbackListener<ConversationsClient> {

    override fun onSuccess(client: ConversationsClient?) {
        client?.let {
            session.client = it
            it.addListener(session.clientListener)
        } ?: run {
            session.connectionState.set(ConnectionState.DISCONNECT)
            delegate.onError(ChatError.LOGIN_ERROR)
        }
    }

    override fun onError(error: ErrorInfo) {
        session.connectionState.set(ConnectionState.DISCONNECT)
        delegate.onError(ChatError.LOGIN_ERROR)
    }
}

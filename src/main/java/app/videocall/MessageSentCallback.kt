/*
 * Reports a media send made by ChatSession.sendFile. A returned message means onMessageSent; a
 * null result or an error reports MESSAGE_SENT_ERROR, and an error also goes on to the interface's
 * own onError.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message

class MessageSentCallback(private val session: ChatSession) : CallbackListener<Message> {

    override fun onSuccess(message: Message?) {
        message?.let {
            session.delegate?.onMessageSent()
        } ?: run {
            session.delegate?.onError(ChatError.MESSAGE_SENT_ERROR)
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        session.delegate?.onError(ChatError.MESSAGE_SENT_ERROR)
        super.onError(errorInfo)
    }
}

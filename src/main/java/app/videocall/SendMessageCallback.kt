/*
 * Reports a text send from ChatSession.sendMessage. A non-null message becomes onMessageSent; a
 * null result or an error becomes MESSAGE_SENT_ERROR, and an error is also forwarded to the
 * interface's onError.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message

class SendMessageCallback(private val session: ChatSession) : CallbackListener<Message> {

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

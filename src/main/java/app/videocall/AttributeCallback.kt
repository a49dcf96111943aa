/*
 * Receives the temporary URLs of a message's attached media and passes the delegate the entry
 * under key; a missing map, a missing entry or a failed request all deliver null.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo

class AttributeCallback(
    private val session: ChatSession,
    private val key: String
) : CallbackListener<Map<String, String>> {

    override fun onSuccess(attributes: Map<String, String>?) {
        attributes?.let {
            session.delegate?.onAttributeReceived(it[key])
        } ?: run {
            session.delegate?.onAttributeReceived(null)
        }
    }

    override fun onError(error: ErrorInfo) {
        session.delegate?.onAttributeReceived(null)
    }
}

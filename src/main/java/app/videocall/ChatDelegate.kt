/*
 * Callbacks the chat session uses to report connection, messages, errors, token expiry and media
 * lookups.
 */
package app.videocall

import com.zalnerix.common.entities.uimodel.chat.Message

interface ChatDelegate {
    fun onMessageSent()
    fun onMessageReceived(message: Message)
    fun onConnected()
    fun onError(error: ChatError)
    fun onTokenExpired()
    fun onAttributeReceived(attribute: String?)
}

/*
 * Listens to the conversations client, acting on two of its events and ignoring the rest. Once the
 * client finishes synchronizing, it asks for the session's conversation and hands the result to
 * ConversationCallback; this is the step between login and the session becoming connected. When
 * the token is about to expire, it marks the session disconnected and tells the delegate.
 */
package app.videocall

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.User

class ClientListener(private val session: ChatSession) : ConversationsClientListener {

    override fun onConversationAdded(conversation: Conversation) {}

    override fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason) {}

    override fun onConversationDeleted(conversation: Conversation) {}

    override fun onConversationSynchronizationChange(conversation: Conversation) {}

    override fun onError(errorInfo: ErrorInfo) {}

    override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}

    override fun onUserSubscribed(user: User) {}

    override fun onUserUnsubscribed(user: User) {}

    /**
     * Only a COMPLETED status starts the lookup; other sync states and null do nothing, so the
     * session stays CONNECTING.
     */
    override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus?) {
        if (synchronizationStatus == ConversationsClient.SynchronizationStatus.COMPLETED) {
            session.client?.getConversation(session.conversationId, ConversationCallback(session))
        }
    }

    override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState?) {}

    override fun onTokenExpired() {}

    /**
     * Runs before the token actually expires; the state is reset first, so the delegate already
     * sees DISCONNECT when it reacts.
     */
    override fun onTokenAboutToExpire() {
        session.connectionState.set(ConnectionState.DISCONNECT)
        session.delegate?.onTokenExpired()
    }

    override fun onNewMessageNotification(conversationSid: String?, messageSid: String?, messageIndex: Long) {}

    override fun onAddedToConversationNotification(conversationSid: String?) {}

    override fun onRemovedFromConversationNotification(conversationSid: String?) {}

    override fun onNotificationSubscribed() {}

    override fun onNotificationFailed(errorInfo: ErrorInfo?) {}
}

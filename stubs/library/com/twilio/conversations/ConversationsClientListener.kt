/*
 * Stand-in for Twilio's Conversations SDK (com.twilio:conversations-android, which no registry here serves): the
 * client's listener and the user that it names.
 */
package com.twilio.conversations

interface ConversationsClientListener {
    fun onConversationAdded(conversation: Conversation)
    fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason)
    fun onConversationDeleted(conversation: Conversation)
    fun onConversationSynchronizationChange(conversation: Conversation)
    fun onError(errorInfo: ErrorInfo)
    fun onUserUpdated(user: User, updateReason: User.UpdateReason)
    fun onUserSubscribed(user: User)
    fun onUserUnsubscribed(user: User)
    fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus?)
    fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState?)
    fun onTokenExpired()
    fun onTokenAboutToExpire()
    fun onNewMessageNotification(conversationSid: String?, messageSid: String?, messageIndex: Long)
    fun onAddedToConversationNotification(conversationSid: String?)
    fun onRemovedFromConversationNotification(conversationSid: String?)
    fun onNotificationSubscribed()
    fun onNotificationFailed(errorInfo: ErrorInfo?)
}

/**
 * This stub's User holds only its identity; Twilio's User also gives a friendly name, attributes
 * and whether the user is online.
 */
class User(val identity: String) {
    enum class UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}

/*
 * Stand-in for Twilio's Conversations SDK (com.twilio:conversations-android, which no registry here serves): the
 * client that logs in with an access token and opens conversations. Twilio's cloud can't be had: the conversations
 * live in this process (Service), each message sent reaches every listener of its conversation at once.
 */
package com.twilio.conversations

import android.content.Context
import android.os.Handler
import android.os.Looper

class ConversationsClient private constructor(val myIdentity: String) {

    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    class Properties private constructor() {
        class Builder {
            fun createProperties() = Properties()
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    private val listeners = mutableListOf<ConversationsClientListener>()

    /** The client's listener hears, as Twilio's does, that its first synchronization is complete. */
    fun addListener(listener: ConversationsClientListener) {
        listeners += listener
        // Only COMPLETED is reported here, right away. Twilio's client reports STARTED and
        // CONVERSATIONS_COMPLETED first, and this stub sends no connection state changes.
        Service.post { listener.onClientSynchronization(SynchronizationStatus.COMPLETED) }
    }

    fun removeAllListeners() = listeners.clear()

    /** The conversation with [sid], opened for this client's user; an unknown sid is an error. */
    fun getConversation(sid: String, callback: CallbackListener<Conversation>) {
        Service.post {
            // Any non-blank sid succeeds and makes the conversation if it is new, with no check of
            // membership. Twilio reports an error for a conversation that is missing or that the
            // user cannot reach.
            if (sid.isBlank()) callback.onError(ErrorInfo(50350, "Conversation not found"))
            else callback.onSuccess(Service.conversation(sid).also { it.identity = myIdentity })
        }
    }

    fun shutdown() = listeners.clear()

    companion object {
        /**
         * Logs in with [token], which the club's backend issues as "identity:<user identity>:<secret>"; any other
         * token is refused.
         */
        @JvmStatic
        fun create(context: Context, token: String, properties: Properties, callback: CallbackListener<ConversationsClient>) {
            val parts = token.split(':')
            Service.post {
                if (parts.size < 3 || parts[0] != "identity" || parts[1].isBlank()) {
                    callback.onError(ErrorInfo(20101, "Invalid access token"))
                } else {
                    callback.onSuccess(ConversationsClient(parts[1]))
                }
            }
        }
    }
}

/** The conversations of this process, by sid; results reach the callers on the main thread, as Twilio's do. */
object Service {
    private val conversations = mutableMapOf<String, Conversation>()

    @Synchronized
    fun conversation(sid: String): Conversation = conversations.getOrPut(sid) { Conversation(sid) }

    @Synchronized
    fun reset() = conversations.clear()

    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }
}

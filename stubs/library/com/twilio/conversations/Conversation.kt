/*
 * Stand-in for Twilio's Conversations SDK (com.twilio:conversations-android, which no registry here serves): a
 * conversation, its messages and its listener. A message sent is added to the conversation and reaches every
 * listener (onMessageAdded), the sender's too, as Twilio's service does.
 */
package com.twilio.conversations

import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Conversation internal constructor(val sid: String) {

    enum class UpdateReason { ATTRIBUTES, FRIENDLY_NAME, LAST_MESSAGE, LAST_READ_MESSAGE_INDEX }

    /** The identity of the client that opened the conversation (the author of what it sends). */
    internal var identity: String = ""

    private val listeners = mutableListOf<ConversationListener>()
    val messages = mutableListOf<Message>()

    /** The index of the last message that the user has read; null before any is read. */
    var lastReadMessageIndex: Long? = null
        private set

    fun addListener(listener: ConversationListener) {
        synchronized(listeners) { listeners += listener }
    }

    fun removeListener(listener: ConversationListener) {
        synchronized(listeners) { listeners -= listener }
    }

    fun prepareMessage() = MessageBuilder()

    /** The [count] newest messages, oldest first. */
    fun getLastMessages(count: Int, callback: CallbackListener<List<Message>>) {
        val last = synchronized(messages) { messages.takeLast(count) }
        Service.post { callback.onSuccess(last) }
    }

    /** Marks every message read; the callback gets how many are still unread (none). */
    fun setAllMessagesRead(callback: CallbackListener<Long>?) {
        synchronized(messages) { lastReadMessageIndex = messages.lastOrNull()?.messageIndex }
        Service.post { callback?.onSuccess(0L) }
    }

    /** Adds a message by [author] (the user, or another participant) and tells every listener. */
    fun add(author: String, body: String?, media: List<Message.Media>): Message {
        val message = synchronized(messages) {
            Message(sid, "IM${sid}-${messages.size}", messages.size.toLong(), author, body, now(), media)
                .also { messages += it }
        }
        Service.post { synchronized(listeners) { listeners.toList() }.forEach { it.onMessageAdded(message) } }
        return message
    }

    inner class MessageBuilder {
        private var body: String? = null
        private val media = mutableListOf<Message.Media>()

        fun setBody(body: String) = apply { this.body = body }

        /**
         * The stream is read fully at once and the listener is ignored. Twilio's SDK uploads the
         * media when the message is sent and reports progress to that listener.
         */
        fun addMedia(stream: InputStream, contentType: String, filename: String?, listener: Any?) = apply {
            val size = stream.use { it.readBytes().size }
            media += Message.Media("ME$sid-${media.size}-$size", filename, contentType, Message.MediaCategory.MEDIA)
        }

        /** Sends the message; one with neither body nor media is refused. */
        fun buildAndSend(callback: CallbackListener<Message>) {
            if (body.isNullOrEmpty() && media.isEmpty()) {
                Service.post { callback.onError(ErrorInfo(50511, "Message body or media required")) }
                return
            }
            val message = add(identity, body, media.toList())
            Service.post { callback.onSuccess(message) }
        }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
}

interface ConversationListener {
    fun onMessageAdded(message: Message?)
    fun onMessageUpdated(message: Message, updateReason: Message.UpdateReason)
    fun onMessageDeleted(message: Message)
    fun onParticipantAdded(participant: Participant)
    fun onParticipantUpdated(participant: Participant, updateReason: Participant.UpdateReason)
    fun onParticipantDeleted(participant: Participant)
    fun onTypingStarted(conversation: Conversation, participant: Participant)
    fun onTypingEnded(conversation: Conversation, participant: Participant)
    fun onSynchronizationChanged(conversation: Conversation)
}

class Participant(val identity: String) {
    enum class UpdateReason { ATTRIBUTES, LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP }
}

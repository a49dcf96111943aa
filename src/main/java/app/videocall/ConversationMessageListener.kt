/*
 * Turns each message added to the conversation into the app's chat Message model and passes it to
 * the session's delegate. Updates, deletions, typing, participant and sync events are ignored.
 * ConversationCallback attaches this listener once the conversation is found.
 */
package app.videocall

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import java.util.NoSuchElementException

class ConversationMessageListener(private val session: ChatSession) : ConversationListener {

    override fun onMessageAdded(message: Message?) {
        // A null message produces no callback.
        message?.let {
            // A null body becomes an empty string, so a message that carries only media still has
            // a text value.
            session.delegate?.onMessageReceived(
                com.zalnerix.common.entities.uimodel.chat.Message(
                    idMessage = it.sid,
                    idAuthor = it.author,
                    message = it.body.orEmpty(),
                    order = it.messageIndex,
                    date = it.dateCreated,
                    media = try {
                        // Only the first attached media is mapped; first() throws
                        // NoSuchElementException on an empty list, and the catch turns that into
                        // an empty media list.
                        listOf(
                            with(it.attachedMedia.first()) {
                                // A missing filename becomes empty, and the media category is
                                // passed by its enum name.
                                com.zalnerix.common.entities.uimodel.chat.Media(sid, filename.orEmpty(), category.name)
                            }
                        )
                    } catch (ex: NoSuchElementException) {
                        // Message without attachments
                        emptyList()
                    }
                )
            )
        }
    }

    override fun onMessageUpdated(message: Message, updateReason: Message.UpdateReason) {}

    override fun onMessageDeleted(message: Message) {}

    override fun onTypingStarted(conversation: Conversation, participant: Participant) {}

    override fun onTypingEnded(conversation: Conversation, participant: Participant) {}

    override fun onSynchronizationChanged(conversation: Conversation) {}

    override fun onParticipantAdded(participant: Participant) {}

    override fun onParticipantUpdated(participant: Participant, updateReason: Participant.UpdateReason) {}

    override fun onParticipantDeleted(participant: Participant) {}
}

/*
 * Converts a ConversationDto into the UI Conversation model, passing nextPage and token through
 * unchanged and rebuilding each message with its media.
 */
package com.zalnerix.common.entities.api.chat.conversation

import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Media
import com.zalnerix.common.entities.uimodel.chat.Message

fun ConversationDto.toConversation(): Conversation {
    return Conversation(
        nextPage = this.nextPage,
        token = this.token,
        messages = this.messages.map {
            // Each message maps index to order, and a null body or media filename becomes an empty
            // string; sid becomes the media id.
            Message(
                idMessage = it.id,
                idAuthor = it.idAuthor,
                message = it.body ?: "",
                order = it.index,
                date = it.createDate,
                media = it.media.map { m ->
                    Media(
                        id = m.sid,
                        fileName = m.filename ?: "",
                        type = m.content_type
                    )
                }
            )
        }
    )
}

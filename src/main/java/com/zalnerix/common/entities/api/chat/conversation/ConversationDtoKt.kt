package com.zalnerix.common.entities.api.chat.conversation

import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Media
import com.zalnerix.common.entities.uimodel.chat.Message

/**
 * Message order is kept. A null body or filename becomes "". Every other field, including
 * content_type, passes through unchanged.
 */
fun ConversationDto.toConversation(): Conversation {
    return Conversation(
        nextPage = this.nextPage,
        token = this.token,
        messages = this.messages.map {
            Message(
                id = it.id,
                idAuthor = it.idAuthor,
                body = it.body ?: "",
                index = it.index,
                createDate = it.createDate,
                list = it.media.map { m ->
                    Media(
                        sid = m.sid,
                        filename = m.filename ?: "",
                        content_type = m.content_type
                    )
                }
            )
        }
    )
}

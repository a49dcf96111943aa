package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.Message

fun MessageDto.toMessage(): Message {
    // A message with attachments shows the first file's name; without any, its body
    val newMessage = try {
        // first() throws on an empty list, and the catch falls through to the body.
        media.first().filename ?: ""
    } catch (e: Exception) {
        // Both missing yields an empty string, never null.
        body ?: ""
    }
    return Message(
        id,
        idAuthor,
        newMessage,
        index,
        createDate,
        media.map { media ->
            media.toMedia()
        }
    )
}

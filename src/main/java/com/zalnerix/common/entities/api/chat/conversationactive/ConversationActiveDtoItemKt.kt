package com.zalnerix.common.entities.api.chat.conversationactive

import com.zalnerix.common.entities.uimodel.chat.ConversationActive

fun ConversationActiveDtoItem.toConversationActive(
    currentUserId: Int
): ConversationActive {
    val opponent = this.opponent
    return ConversationActive(
        name = opponent?.friendlyName ?: "",
        // Prefer the first attachment's file name; fall back to the message text when there is none
        lastMessage = try {
            // first() throws on an empty media list. The catch then uses the message body instead.
            // A null lastMessage or media yields "".
            this.lastMessage?.media?.first()?.filename ?: ""
        } catch (e: Exception) {
            this.lastMessage?.body ?: ""
        },
        urlImage = opponent?.avatar?.url ?: opponent?.urlPhoto,
        // A new message only counts when it was not written by the current user
        isNewMessage = try {
            // The author id is compared with the current user's participant identity, not with the
            // numeric user id.
            this.hasNewMessage && this.lastMessage?.idAuthor !=
                    this.participants.first { it.idUser == currentUserId }.identity
        } catch (e: NoSuchElementException) {
            this.hasNewMessage
        },
        date = this.lastMessage?.createDate,
        idConversation = this.id,
        isOnline = opponent?.isOnline,
        idOpponent = opponent?.identity ?: "",
        idUser = opponent?.idUser ?: -1
    )
}

package com.zalnerix.common.entities.uimodel.notifications

import com.google.gson.Gson
import com.zalnerix.common.entities.api.chat.MediaListDto
import com.zalnerix.common.entities.api.chat.MessageDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds an unread conversation entry from a push message, stamping it with the device's current
 * time.
 */
fun NewMessage.toConversationDto(): ConversationActiveDtoItem {
    val identity = identityOrigin
    val lastMessage = this.lastMessage
    // The 'Z' is a literal, yet the time is formatted in the default time zone, not UTC.
    val dateFormat: SimpleDateFormat =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault()
        )
    val newDate: String = dateFormat.format(Calendar.getInstance().time)
    val identitySender = identitySender
    // Falls back to an empty list when the media JSON cannot be parsed
    val mediaList = try {
        val gson = Gson()
        // If media is null, fromJson returns null rather than throwing.
        gson.fromJson(media, MediaListDto::class.java)
    } catch (e : Exception) {
        // Any parse failure yields an empty media list instead of failing the whole conversion.
        emptyList()
    }
    // Positional arguments: empty string and -1 fill fields the push does not supply.
    val messageDto = MessageDto(
        lastMessage,
        newDate,
        "",
        identitySender,
        identityOrigin,
        -1,
        mediaList
    )
    val nameSender = name
    return ConversationActiveDtoItem(
        hasNewMessage = true,
        id = identity,
        lastMessage = messageDto,
        name = nameSender
    )
}

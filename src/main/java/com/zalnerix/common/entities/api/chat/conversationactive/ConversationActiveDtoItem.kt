/*
 * Describes one active conversation: only hasNewMessage and id are required, and every other field
 * defaults to empty or null.
 */
package com.zalnerix.common.entities.api.chat.conversationactive

import com.zalnerix.common.entities.api.chat.MessageDto
import com.zalnerix.common.entities.api.chat.OpponentDto
import com.zalnerix.common.entities.api.chat.ParticipantDto

/**
 * hasNewMessage and lastMessage are var, so they can change after construction; messages is a
 * mutable ArrayList.
 */
data class ConversationActiveDtoItem(
    var hasNewMessage: Boolean,
    val id: String,
    val idService: String = "",
    var lastMessage: MessageDto? = null,
    val messages: ArrayList<MessageDto> = arrayListOf(),
    val opponent: OpponentDto? = null,
    val name: String? = null,
    val participants: List<ParticipantDto> = listOf()
)

/*
 * Holds messages with an optional nextPage and token; both default to null and messages to empty.
 */
package com.zalnerix.common.entities.uimodel.chat

data class Conversation(
    val nextPage: Int? = null,
    val token: String? = null,
    val messages: List<Message> = listOf()
)

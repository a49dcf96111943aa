/*
 * Holds one chat message as received, with an optional body and a list of attachments.
 */
package com.zalnerix.common.entities.api.chat

data class MessageDto(
    val body: String? = null,
    val createDate: String,
    val id: String,
    val idAuthor: String,
    val idConversation: String,
    val index: Long,
    val media: List<MediaDto>
)

/*
 * Holds one chat message with its author id, date text and attached media (empty by default);
 * order is mutable and starts at -1.
 */
package com.zalnerix.common.entities.uimodel.chat

data class Message(
    val idMessage: String,
    val idAuthor: String,
    val message: String,
    var order: Long = -1L,
    val date: String,
    val media: List<Media> = listOf()
)

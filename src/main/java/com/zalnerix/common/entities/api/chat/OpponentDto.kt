/*
 * Describes a chat participant, where avatar and online status are optional and
 * lastReadMessageIndex is typed only as Any.
 */
package com.zalnerix.common.entities.api.chat

data class OpponentDto(
    val avatar: AvataDto? = null,
    val friendlyName: String,
    val idCenter: Int,
    val idUser: Int,
    val identity: String,
    val isOnline: Boolean? = null,
    val lastReadMessageIndex: Any,
    val urlPhoto: String
)

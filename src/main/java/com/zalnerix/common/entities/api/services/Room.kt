/*
 * Immutable record with required id and room strings, and optional capacity and description.
 */
package com.zalnerix.common.entities.api.services

data class Room(
    val id: String,
    val room: String,
    val capacity: Int?,
    val description: String?
)

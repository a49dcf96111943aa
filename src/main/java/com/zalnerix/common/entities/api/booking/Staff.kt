/*
 * Immutable staff record with numeric and string ids, name fields, photo fields and publicToken.
 */
package com.zalnerix.common.entities.api.booking

data class Staff(
    val id: Int,
    val idStaff: String,
    val lastName: String,
    val name: String,
    val photo: String,
    val publicToken: String,
    val urlPhoto: String
)

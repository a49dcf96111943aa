/*
 * Holds a staff member's integer id, names, photo fields and public token, all required and
 * non-null.
 */
package com.zalnerix.common.entities.api.onboarding

data class Staff(
    val id: Int,
    val lastName: String,
    val name: String,
    val photo: String,
    val publicToken: String,
    val urlPhoto: String
)

/*
 * Holds a role's string id and name, compared by value as a data class.
 */
package com.zalnerix.common.entities.api.onboarding

data class RoleServices(
    val id: String,
    val name: String
)

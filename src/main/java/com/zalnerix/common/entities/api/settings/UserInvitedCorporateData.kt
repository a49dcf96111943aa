/*
 * Holds a name and last name, with creation date and photo URL left null unless given.
 */
package com.zalnerix.common.entities.api.settings

data class UserInvitedCorporateData(
    val name: String,
    val lastName: String,
    val creationDate: String? = null,
    val photoUrl: String? = null
)

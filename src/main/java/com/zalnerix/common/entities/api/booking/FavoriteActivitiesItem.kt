/*
 * Links one activity id to one member id as a value pair.
 */
package com.zalnerix.common.entities.api.booking

data class FavoriteActivitiesItem(
    val idActivity: Int,
    val idMember: Int
)

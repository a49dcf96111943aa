/*
 * Links an activity id to a member id; the SerializedName annotations fix the Gson keys, so
 * renaming the properties leaves the JSON names unchanged.
 */
package com.zalnerix.common.entities.api.booking

import com.google.gson.annotations.SerializedName

data class AssignFavoriteActivitiesData(

    @SerializedName("idActivity")
    val idActivity: Int,

    @SerializedName("idMember")
    val idMember: Int
)

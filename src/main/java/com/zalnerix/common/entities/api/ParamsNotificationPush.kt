/*
 * Has the same shape as MemberPreferencesWantPreferencesDataSettings: one boolean that Gson
 * serializes under wantPreference.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ParamsNotificationPush (
    @SerializedName("wantPreference")
    val wantPreference: Boolean
)

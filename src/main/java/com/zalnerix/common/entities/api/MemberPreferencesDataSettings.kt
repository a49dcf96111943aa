/*
 * Groups the member's terms consents and notification settings into the one object Gson reads from
 * JSON.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class MemberPreferencesDataSettings(
    @SerializedName("terms")
    val terms: MemberPreferencesTermsDataSettings,
    @SerializedName("notifications")
    val notifications: MemberPreferencesNotificationsDataSettings
)

/*
 * Notification settings in which only hasPushNotificationPending is mutable, so clearing it after
 * parsing also changes equality and hash code.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class MemberPreferencesNotificationsDataSettings(
    @SerializedName("wantPreference")
    val wantPreference: Boolean,
    @SerializedName("hasPushNotificationPending")
    var hasPushNotificationPending: Boolean,
)

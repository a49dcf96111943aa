/*
 * Models the paged notification history: each page is a list of days, and each day lists its
 * pushes.
 */
package com.zalnerix.common.entities.api.notifications

import com.google.gson.annotations.SerializedName

/** One push of the member's notification history (NotificationsHistoryRepository). */
data class PushNotification(
    @SerializedName("idPush") val idPush: Int,
    @SerializedName("message") val message: String,
    @SerializedName("dateSent") val dateSent: String,
    @SerializedName("isRead") private val read: Boolean,
) {
    /**
     * The field is private and read through this function, so Gson fills it from the isRead key
     * while callers use isRead().
     */
    fun isRead(): Boolean = read
}

/** The pushes sent on one day ([dateSent], year-month-day). */
data class NotificationsHistory(
    @SerializedName("dateSent") val dateSent: String,
    @SerializedName("push") val push: List<PushNotification>,
)

/** A page of the notification history, grouped by day. */
class NotificationsHistoryList : ArrayList<NotificationsHistory>()

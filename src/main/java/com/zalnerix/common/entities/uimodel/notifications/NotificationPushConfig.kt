/*
 * Push settings where idPush defaults to -1 and message to null when omitted.
 */
package com.zalnerix.common.entities.uimodel.notifications

data class NotificationPushConfig(
    val idPush: Int = -1,
    val message: String? = null
)

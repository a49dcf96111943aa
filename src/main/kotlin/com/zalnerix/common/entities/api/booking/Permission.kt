package com.zalnerix.common.entities.api.booking

/**
 * The centre's timetable rules that come with the calendar: whether capacity is shown and which
 * waiting-list modes members may use.
 */
data class Permission(
    val isHideCapacityAndAvailability: Boolean,
    val isActiveWaitQueueNotification: Boolean,
    val isActiveWaitQueueAutomatic: Boolean,
    val amountMinutesFromActivityWaitQueue: Int,
)

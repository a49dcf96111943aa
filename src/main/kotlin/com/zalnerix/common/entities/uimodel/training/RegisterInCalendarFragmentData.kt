package com.zalnerix.common.entities.uimodel.training

/**
 * What the choice of a log's type hands to the list of activities or sports
 * (RegisterActivityLogsInCalendarFragment): the type (13 a sport, 0 an activity), the day and the
 * order of the sub-filters.
 */
data class RegisterInCalendarFragmentData(
    val subFilterId: Int,
    val timeInMillis: Long,
    val orderList: IntArray? = null
)

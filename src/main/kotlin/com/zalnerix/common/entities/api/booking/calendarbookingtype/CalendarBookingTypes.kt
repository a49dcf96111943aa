/*
 * A named ArrayList subclass keeps its element type at runtime, so a JSON parser can read a
 * top-level array as these items.
 */
package com.zalnerix.common.entities.api.booking.calendarbookingtype

/** The centre's activity groups, each with its translated names. */
class CalendarBookingTypes : ArrayList<CalendarBookingTypeItem>()

data class CalendarBookingTypeItem(
    val activityGroupCenterBasic: ActivityGroupCenterBasic,
    val activitiesGroupTranslate: List<ActivityGroupTranslate>,
)

data class ActivityGroupCenterBasic(val id: Int)

data class ActivityGroupTranslate(val translate: String)

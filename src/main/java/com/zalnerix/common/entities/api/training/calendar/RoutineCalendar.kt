/*
 * Groups calendar data into three lists: date strings, routine sessions and booked activities.
 */
package com.zalnerix.common.entities.api.training.calendar

import com.zalnerix.common.entities.api.training.BookedActivity
import com.zalnerix.common.entities.api.training.workout.RoutineSession

/**
 * The properties are val, but the ArrayLists they hold stay mutable.
 */
data class RoutineCalendar(
    val datesWithInformation: ArrayList<String>,
    val workouts: ArrayList<RoutineSession>,
    val bookings2: ArrayList<BookedActivity>
)

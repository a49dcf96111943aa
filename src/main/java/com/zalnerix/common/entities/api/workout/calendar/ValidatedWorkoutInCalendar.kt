/*
 * Holds a completed workout's id, name and completion date, with the date kept as a string.
 */
package com.zalnerix.common.entities.api.workout.calendar

data class ValidatedWorkoutInCalendar(
    val dateCompleted: String,
    val id: String,
    val name: String,
)

package com.zalnerix.common.entities.api.workout.calendar

/**
 * The member's validated logs of a month (CalendarRepository.getWorkoutsInCalendar): the days that
 * have any, and the validated workouts, virtual classes, sports and activities.
 */
data class WorkoutsInCalendar(
    val datesWithInformation: List<String> = emptyList(),
    val validatedWorkouts: List<ValidatedEventsInCalendar>? = null,
    val validatedVirtuals: List<ValidatedEventsInCalendar>? = null,
    val validatedSports: List<ValidatedEventsInCalendar>? = null,
    val validatedActivities: List<ValidatedEventsInCalendar>? = null
)

/** One validated log; a program's event names its program and the kind of its detail. */
data class ValidatedEventsInCalendar(
    val id: String,
    val name: String? = null,
    val dateCompleted: String,
    val idTrainingProgram: String? = null,
    val detailType: Int? = null
)

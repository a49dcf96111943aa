package com.zalnerix.common.entities.api.training.calendar

/** The observations that the member wrote for a day of the calendar. */
data class ObservationsData(val observation: String = "")

/**
 * An activity or sport logged in the training calendar, new (no idExerciseDetail) or edited: one of
 * id_exercise, id_activity and id_sport, the day, its duration and distance, and notes.
 */
data class ParamsRegisterNewActivityOrSport(
    val idExerciseDetail: Int? = null,
    val id_exercise: Int? = null,
    val id_activity: Int? = null,
    val id_sport: Int? = null,
    val notes: String? = null,
    val date_performed: String? = null,
    val time: Int? = null,
    val distance: Int? = null
)

package com.zalnerix.common.entities.api.training.workout

import com.zalnerix.common.entities.api.training.Session

/**
 * urlImageGoalBackground is the only field that may be absent, defaulting to null; executions is a
 * mutable ArrayList, unlike the read-only lists.
 */
data class RoutineSession(
    val idObjetive: Int,
    val idScaleBorg: Int,
    val idWorkoutHeader: Int,
    val imageGoalBackground: String,
    val objetive: String,
    val objetiveDescription: String,
    val resumenWeeks: List<ResumenWeek>,
    val scaleBorg: String,
    val sessions: List<Session>,
    val staffAsigned: String,
    val totalSession: Int,
    val urlImageGoalBackground: String? = null,
    val executions: ArrayList<Execution>,
    /** Whether the day's session is done and the member is still to say how it went. */
    val hasSatisfaction: Boolean = false,
    /** Whether the day's session was the routine's last one to do. */
    val lastSession: Boolean = false
)

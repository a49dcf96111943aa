/*
 * One numbered program week, its days and a visibility flag.
 */
package com.zalnerix.common.entities.uimodel.workout.program

data class WorkoutProgramWeeks(
    val week: Int,
    val days: List<WorkoutProgramDays>,
    val isVisibleProgram: Boolean = false
)

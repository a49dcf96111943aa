/*
 * One numbered day of a program and the workout items in it.
 */
package com.zalnerix.common.entities.uimodel.workout.program

data class WorkoutProgramDays(
    val day: Int,
    val itemsInDay: List<WorkoutItemInProgram> = emptyList()
)

/*
 * A named program with an image, optional description and weekly schedule.
 */
package com.zalnerix.common.entities.uimodel.workout.program

data class WorkoutProgram(
    val description: String? = null,
    val imageUrl: String,
    val name: String,
    val items: List<WorkoutProgramWeeks>
)

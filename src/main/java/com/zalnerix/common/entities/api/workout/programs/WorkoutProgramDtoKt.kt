/*
 * Converts a program DTO into the UI model, copying its fields and building items from details,
 * with showRest passed to that step.
 */
package com.zalnerix.common.entities.api.workout.programs

import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram

fun WorkoutProgramDto.toWorkoutProgram(showRest: Boolean): WorkoutProgram {
    return WorkoutProgram(
        description = this.description,
        imageUrl = this.imageUrl,
        name = this.name,
        items = this.details.toWorkoutProgramWeek(showRest)
    )
}

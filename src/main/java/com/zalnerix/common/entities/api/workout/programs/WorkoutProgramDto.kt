/*
 * Holds a workout program's fields; only description may be absent, defaulting to null.
 */
package com.zalnerix.common.entities.api.workout.programs

data class WorkoutProgramDto(
    val description: String? = null,
    val details: ProgramDetailsDto,
    val imageUrl: String,
    val name: String
)

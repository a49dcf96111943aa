/*
 * Groups program item details into activities, sports, virtual events and workouts.
 */
package com.zalnerix.common.entities.api.workout.programs

data class ProgramDetailsDto(
    val activities: List<ProgramItemDetailsDto>,
    val sports: List<ProgramItemDetailsDto>,
    val virtualEvents: List<ProgramItemDetailsDto>,
    val workouts: List<ProgramItemDetailsDto>
)

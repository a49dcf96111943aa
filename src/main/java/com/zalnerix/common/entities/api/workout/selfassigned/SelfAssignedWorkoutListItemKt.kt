/*
 * Maps one list item into a routine, program or workout UI model. Each mapper sets its own
 * SelfAssignedWorkoutType and ignores the item's numeric type field, so the caller must pick the
 * mapper.
 */
package com.zalnerix.common.entities.api.workout.selfassigned

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

/**
 * Uses the Int id, not idV2, and keeps the objective fields but drops tags.
 */
fun SelfAssignedWorkoutListItem.toSelfAssignedRoutine(): SelfAssignedRoutine {
    return SelfAssignedRoutine(
        id = this.id,
        idObjective = this.idObjective,
        objectiveName = this.objectiveName,
        type = SelfAssignedWorkoutType.ROUTINE,
        image = this.image,
        name = this.name,
        description = this.description,
        isFavorite = this.isFavorite
    )
}

/**
 * Programs keep idV2 as their id and carry the PROGRAMS type.
 */
fun SelfAssignedWorkoutListItem.toSelfAssignedProgram(): SelfAssignedProgram {
    // Besides tags, this also copies idObjective and objectiveName, which the workout mapper
    // leaves out.
    return SelfAssignedProgram(
        id = this.idV2,
        idObjective = this.idObjective,
        objectiveName = this.objectiveName,
        type = SelfAssignedWorkoutType.PROGRAMS,
        image = this.image,
        name = this.name,
        tags = this.tags,
        description = this.description,
        isFavorite = this.isFavorite
    )
}

/**
 * Uses idV2 and tags but leaves out idObjective and objectiveName.
 */
fun SelfAssignedWorkoutListItem.toSelfAssignedWorkout(): SelfAssignedWorkout {
    return SelfAssignedWorkout(
        id = this.idV2,
        type = SelfAssignedWorkoutType.WORKOUT,
        image = this.image,
        name = this.name,
        tags = this.tags,
        description = this.description,
        isFavorite = this.isFavorite
    )
}

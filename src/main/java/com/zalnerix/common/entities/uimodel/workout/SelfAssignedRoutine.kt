/*
 * Routine list entry with an Int id and objective data; it passes no tags, so the base class's
 * empty list applies.
 */
package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutType

class SelfAssignedRoutine(
    val id: Int,
    val idObjective: Int,
    val objectiveName: String?,
    type: SelfAssignedWorkoutType,
    image: String? = null,
    name: String,
    description: String? = null,
    isFavorite: Boolean = false
) : SelfAssignedListItem(type, image, name, description, isFavorite)

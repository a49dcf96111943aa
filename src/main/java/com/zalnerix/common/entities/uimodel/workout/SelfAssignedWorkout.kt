/*
 * Workout list entry keyed by a string id; unlike routines, it requires tags and forwards them to
 * SelfAssignedListItem.
 */
package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutType

class SelfAssignedWorkout(
    val id: String,
    type: SelfAssignedWorkoutType,
    image: String? = null,
    name: String,
    tags: List<String>,
    description: String? = null,
    isFavorite: Boolean = false
) : SelfAssignedListItem(type, image, name, description, isFavorite, tags)

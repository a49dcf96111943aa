/*
 * Program list entry with a string id, its objective's id and optional name; the remaining
 * arguments go unchanged to SelfAssignedListItem.
 */
package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutType

class SelfAssignedProgram(
    val id: String,
    val idObjective: Int,
    val objectiveName: String?,
    type: SelfAssignedWorkoutType,
    image: String? = null,
    name: String,
    tags: List<String>,
    description: String? = null,
    isFavorite: Boolean = false
) : SelfAssignedListItem(type, image, name, description, isFavorite, tags)

/*
 * Shared display fields for a self-assigned list entry, which the program, routine and workout
 * classes extend.
 */
package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutType

open class SelfAssignedListItem(
    val type: SelfAssignedWorkoutType,
    val image: String? = null,
    val name: String,
    val description: String? = null,
    val isFavorite: Boolean = false,
    val tags: List<String> = emptyList()
)

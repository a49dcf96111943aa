/*
 * Carries one list entry with both an Int id and a String idV2; description and objectiveName may
 * be absent and default to null.
 */
package com.zalnerix.common.entities.api.workout.selfassigned

data class SelfAssignedWorkoutListItem(
    val description: String? = null,
    val id: Int,
    val idV2: String,
    val image: String,
    val isFavorite: Boolean,
    val isMemberTemplate: Boolean,
    val name: String,
    val tags: List<String>,
    val type: Int,
    val idObjective: Int,
    val objectiveName: String? = null
)

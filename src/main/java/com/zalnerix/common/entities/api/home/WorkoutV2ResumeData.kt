/*
 * Immutable workout summary with an exercise count; imageUrl defaults to null when omitted.
 */
package com.zalnerix.common.entities.api.home

data class WorkoutV2ResumeData(
    val id: String,
    val name: String,
    val imageUrl: String? = null,
    val totalExercises: Long
)

/*
 * Immutable pair of an all-exercises flag and a nullable rating.
 */
package com.zalnerix.common.entities.uimodel.workout

data class WorkoutValidateConfig(
    val allExercises: Boolean,
    val rating: Int?
)

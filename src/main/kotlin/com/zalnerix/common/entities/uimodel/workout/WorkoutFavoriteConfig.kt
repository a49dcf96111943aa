package com.zalnerix.common.entities.uimodel.workout

/**
 * Body of the favourite toggle of a workout.
 */
data class WorkoutFavoriteConfig(
    val isFavorite: Boolean
)

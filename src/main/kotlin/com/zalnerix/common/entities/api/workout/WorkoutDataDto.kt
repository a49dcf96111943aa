package com.zalnerix.common.entities.api.workout

/**
 * A workout (assigned, template or validated) with its items in order.
 */
data class WorkoutDataDto(
    val idWorkout: String? = null,
    val name: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    val urlThumbnailImage: String? = null,
    val userFavorite: Boolean = false,
    val workoutBlockDetails: List<WorkoutBlockDetail> = emptyList(),
) {
    val isFavorite: Boolean get() = userFavorite
    val details: List<WorkoutBlockDetail> get() = workoutBlockDetails
}

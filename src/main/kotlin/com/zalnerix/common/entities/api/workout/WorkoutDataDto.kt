/*
 * Parcelable form of a workout as the backend sends it. isFavorite and details only re-expose
 * userFavorite and workoutBlockDetails under other names. The items stay in the received order
 * until toWorkoutUiData sorts them.
 */
package com.zalnerix.common.entities.api.workout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A workout (assigned, template or validated) with its items in order.
 */
@Parcelize
data class WorkoutDataDto(
    val idWorkout: String? = null,
    val name: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    val urlThumbnailImage: String? = null,
    val userFavorite: Boolean = false,
    val workoutBlockDetails: List<WorkoutBlockDetail> = emptyList(),
) : Parcelable {
    val isFavorite: Boolean get() = userFavorite
    val details: List<WorkoutBlockDetail> get() = workoutBlockDetails
}

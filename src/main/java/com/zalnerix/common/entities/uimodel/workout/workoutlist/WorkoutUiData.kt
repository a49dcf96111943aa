/*
 * Holds a workout's display fields and its ordered blocks, which toWorkoutData turns into an API
 * payload.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

data class WorkoutUiData(
    val name : String,
    val description: String? = null,
    val urlImage: String? = null,
    val urlThumbnailImage: String? = null,
    val isFavorite: Boolean,
    var details:ArrayList<WorkoutItem> = arrayListOf(),
)

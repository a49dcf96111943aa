/*
 * Gson maps idExerciseDetail to the JSON key "id" and idWorkoutHeader to "idHeader"; the other
 * fields keep their own names.
 */
package com.zalnerix.common.entities.api.training

import com.google.gson.annotations.SerializedName

data class DeleteExercise(
    @SerializedName("id")
    val idExerciseDetail: Long,
    @SerializedName("idHeader")
    val idWorkoutHeader: Int,
    val idPartWorkout: Int,
    val numberWeek: Int,
    val numberDay: Int,
)

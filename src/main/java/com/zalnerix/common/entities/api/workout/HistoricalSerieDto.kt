/*
 * One completed series from workout history, as received from the API before mapping.
 */
package com.zalnerix.common.entities.api.workout

/**
 * Only dateCompleted and numberSerie must be given; each value and type pair may be missing.
 */
data class HistoricalSerieDto(
    val idWorkout: String? = null,
    val idWorkoutDetail: String? = null,
    val dateCompleted: String,
    val numberSerie: Int,
    val volumeValue: String?,
    val volumeType: Int?,
    val intensityValue: String?,
    val intensityType: Int?,
    val effortValue: String?,
    val effortType: Int?
)

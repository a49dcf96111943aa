/*
 * Series data that Android components can pass to one another as a Parcelable.
 */
package com.zalnerix.common.entities.api.workout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Series(
    val idWorkoutExercise: String? = null,
    val numberSerie: Int,
    val volumeValue: String? = null,
    val volumeType: Int? = null,
    val intensityValue: String? = null,
    val intensityType: Int? = null,
    val effortValue: String? = null,
    val effortType: Int? = null
) : Parcelable

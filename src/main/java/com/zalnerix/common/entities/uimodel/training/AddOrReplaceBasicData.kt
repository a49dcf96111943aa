/*
 * Packs the workout header, part, day and week numbers and an optional exercise into one
 * Parcelable value.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class AddOrReplaceBasicData(
    val idWorkoutHeader: Int,
    val idPartWorkout: Int,
    val numberDay: Int,
    val numberWeek: Int,
    val exercise: Exercise? = null
) : Parcelable

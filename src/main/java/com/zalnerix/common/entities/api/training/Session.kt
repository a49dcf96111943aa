/*
 * Holds one training session's timing, heart-rate, calorie and sharing data, with its exercises
 * split into warm-up, main and calm-down lists, so the whole record can travel between Android
 * components as a Parcelable.
 */
package com.zalnerix.common.entities.api.training

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties, so any
 * property added here must be a type Parcelize can write. The three exercise lists default to
 * empty only when a caller omits them.
 */
@Parcelize
data class Session(
    val averageHeartRate: Int,
    val calmDownPart: ArrayList<Exercise> = ArrayList(),
    val dateCompleted: String,
    val dateStarted: String?,
    val idWorkoutHeader: Int,
    val lapInCircuit: Int,
    val lapInCircuitCalm: Int,
    val lapInCircuitWarmUp: Int,
    val linkWorkoutShare: String,
    val mainPart: ArrayList<Exercise> = ArrayList(),
    val messageDescriptionWorkoutShare: String,
    val messageTittleWorkoutShare: String,
    val numberSession: Int,
    val numberSessionDay: Int,
    val numberSessionWeek: Int,
    val platforms: ArrayList<Int>,
    val rhythm: Int,
    val sessionCalories: Int,
    val sessionState: Int,
    val timeEndSession: String,
    val timeStartSession: String,
    val totalTimeSession: String,
    val totalTimeSessionMade: String,
    val totalTimeSessionSecondsMade: Int,
    val warmUpPart: ArrayList<Exercise> = ArrayList()
) : Parcelable

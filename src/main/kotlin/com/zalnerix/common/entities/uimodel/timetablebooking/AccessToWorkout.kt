package com.zalnerix.common.entities.uimodel.timetablebooking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The workout linked to a booked class, handed to the booking workout screen.
 */
@Parcelize
data class AccessToWorkout(
    val idShedudle: Int,
    val idWorkout: String
) : Parcelable

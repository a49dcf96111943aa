/*
 * Holds one completed exercise session record and lets Android components pass it around as a
 * Parcelable. The Parcel constructor reads the sixteen fields in exactly the order writeToParcel
 * writes them. Both must therefore change together, since any mismatch shifts every later read.
 */
package com.zalnerix.common.entities.api.training.historical

import android.os.Parcel
import android.os.Parcelable

data class HistoricalSession(
    val id: Int,
    val idDetail: Long,
    val idWorkoutHeader: Int,
    val load: Double,
    val distance: Int,
    val pulse: Int,
    val numberSeries: Int,
    val duration: Int,
    val numberRepetition: String,
    val rest: Int,
    val rhythm: String,
    val dateCompleted: String,
    val weight: Double,
    val observation: String? = null,
    val idExecutionsExercise: Int,
    val platform: Int
) : Parcelable {
    /**
     * The three non-null strings are forced with !!, so a parcel holding null in those slots
     * throws here, while observation is read as nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(idDetail)
        parcel.writeInt(idWorkoutHeader)
        parcel.writeDouble(load)
        parcel.writeInt(distance)
        parcel.writeInt(pulse)
        parcel.writeInt(numberSeries)
        parcel.writeInt(duration)
        parcel.writeString(numberRepetition)
        parcel.writeInt(rest)
        parcel.writeString(rhythm)
        parcel.writeString(dateCompleted)
        parcel.writeDouble(weight)
        // observation may be null; writeString records that, and readString gives null back.
        parcel.writeString(observation)
        parcel.writeInt(idExecutionsExercise)
        parcel.writeInt(platform)
    }

    override fun describeContents(): Int {
        // Zero means the flattened contents hold no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparceling, and HistoricalSessionsListItem calls it directly.
     */
    companion object CREATOR : Parcelable.Creator<HistoricalSession> {
        override fun createFromParcel(parcel: Parcel): HistoricalSession {
            return HistoricalSession(parcel)
        }

        override fun newArray(size: Int): Array<HistoricalSession?> {
            return arrayOfNulls(size)
        }
    }

}

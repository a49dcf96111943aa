/*
 * Packs a workout's id, title, session, two optional image URLs and its exercise list into a
 * Parcel, and rebuilds it from one. Reading and writing follow the same field order. The list is
 * stored as a count followed by each exercise.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise

data class ObsaLinWorkoutInfo(
    var id: Int,
    var title: String,
    var session: String,
    var urlImage: String? = null,
    var urlImageBackground: String? = null,
    var listExercise: ArrayList<Exercise>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<Exercise>(size).apply {
                // Reads exactly as many exercises as the count written before the list: a count of
                // 3 makes three Exercise reads, and a count of 0 yields an empty list.
                repeat(size) { add(Exercise.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(session)
        // The nullable URLs are written as they are and read back without !!, so a null URL comes
        // back as null.
        parcel.writeString(urlImage)
        parcel.writeString(urlImageBackground)
        parcel.writeInt(listExercise.size)
        for (exercise in listExercise) {
            exercise.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObsaLinWorkoutInfo> {
        override fun createFromParcel(parcel: Parcel): ObsaLinWorkoutInfo {
            return ObsaLinWorkoutInfo(parcel)
        }

        override fun newArray(size: Int): Array<ObsaLinWorkoutInfo?> {
            return arrayOfNulls(size)
        }
    }
}

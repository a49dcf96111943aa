/*
 * Describes an exercise image and round-trips its four fields through a Parcel. ExerciseBankItem
 * writes this object inline within its own parcel. Changing the number or order of fields here
 * shifts where the item's later fields are read.
 */
package com.zalnerix.common.entities.api.workout.exercisesbank

import android.os.Parcel
import android.os.Parcelable

data class ExerciseBankPhoto(
    val idExercise: Int,
    val includeNoPhoto: Boolean,
    val isCustomByCenter: Boolean,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(idExercise)
        // The reader treats any nonzero int as true.
        writeInt(if (includeNoPhoto) 1 else 0)
        writeInt(if (isCustomByCenter) 1 else 0)
        writeString(url)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ExerciseBankPhoto> {
        override fun createFromParcel(parcel: Parcel) = ExerciseBankPhoto(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseBankPhoto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseBankPhoto> = Creator()
    }
}

/*
 * Wraps an exercise with an id and title so it can travel in a Parcel. The Parcel constructor
 * reads id, title, then the exercise in the same order writeToParcel writes them, so both must
 * change together.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise

data class ObsaLinExerciseDetailsInfo(
    var id: Int,
    var title: String,
    var exercise: Exercise
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        Exercise.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        exercise.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObsaLinExerciseDetailsInfo> {
        override fun createFromParcel(parcel: Parcel): ObsaLinExerciseDetailsInfo {
            return ObsaLinExerciseDetailsInfo(parcel)
        }

        override fun newArray(size: Int): Array<ObsaLinExerciseDetailsInfo?> {
            return arrayOfNulls(size)
        }
    }
}

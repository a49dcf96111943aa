/*
 * An id and name pair that writes itself to an Android Parcel as an int and then a string, and is
 * rebuilt by CREATOR reading them back in that same order.
 */
package com.zalnerix.common.entities.uimodel.workout

import android.os.Parcel
import android.os.Parcelable

data class FitnessObjective(
    val id: Int,
    val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FitnessObjective> {
            override fun createFromParcel(parcel: Parcel): FitnessObjective {
                return FitnessObjective(
                    id = parcel.readInt(),
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FitnessObjective?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}

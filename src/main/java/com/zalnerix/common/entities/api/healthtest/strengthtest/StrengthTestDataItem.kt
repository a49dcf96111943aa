/*
 * Holds one strength test for a muscle group, including a nested list of StrengthRepetition
 * entries, and packs it into a Parcel. Each nested repetition is written inline after a size
 * prefix, so the reader must consume exactly the same sequence of values.
 */
package com.zalnerix.common.entities.api.healthtest.strengthtest

import android.os.Parcel
import android.os.Parcelable

data class StrengthTestDataItem(
    val idGroupMuscle: Int,
    val muscleGroupName: String,
    val repetitions: Int,
    val strengthRepetitions: ArrayList<StrengthRepetition>,
    val weight: Double,
    val dateTest: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
         out.writeInt(idGroupMuscle)
         out.writeString(muscleGroupName)
         out.writeInt(repetitions)
         // The count must come before the elements, because the reader uses it to know how many
         // nested records to read.
         out.writeInt(strengthRepetitions.size)
        this.strengthRepetitions.forEach {
            // Each repetition writes its four ints straight into the same Parcel, so the fields
            // after the list follow right after the last of them.
            it.writeToParcel(out, flags)
        }
         out.writeDouble(weight)
         out.writeString(dateTest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrengthTestDataItem> =
            object : Parcelable.Creator<StrengthTestDataItem> {
                override fun createFromParcel(parcel: Parcel): StrengthTestDataItem {
                    val idGroupMuscle = parcel.readInt()
                    // The !! throws if a null string was written, because the field is non-null.
                    val muscleGroupName = parcel.readString()!!
                    val repetitions = parcel.readInt()
                    val sizeStrengths = parcel.readInt()
                    // For example, a count of 3 reads twelve ints here before weight and dateTest
                    // are read.
                    val arrayRepetitions = ArrayList<StrengthRepetition>(sizeStrengths).apply {
                        for (_x in 0 until sizeStrengths) {
                            add(StrengthRepetition.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // The remaining arguments are evaluated left to right, so weight is read
                    // before dateTest, matching the write order.
                    return StrengthTestDataItem(
                        idGroupMuscle, muscleGroupName, repetitions,
                        arrayRepetitions, parcel.readDouble(), parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<StrengthTestDataItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

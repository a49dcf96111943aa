/*
 * Holds one diet intake and moves it between Android components as a Parcel. writeToParcel writes
 * the ten fields in declaration order, and CREATOR reads them back in exactly that order. Adding,
 * removing or reordering a field therefore means changing both sides together.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

/**
 * One meal of a diet day with its macros; Parcelable by hand, in the same field order both ways.
 */
data class Intake(
    val idIntake: Int,
    val name: String? = null,
    val type: Int = 0,
    val kcals: Double = 0.0,
    val fats: Double = 0.0,
    val hydratos: Double = 0.0,
    val proteins: Double = 0.0,
    val isValidated: Boolean = false,
    val observation: String? = null,
    val making: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Intake> {
        /**
         * Each read must mirror writeToParcel one for one, because a mismatch shifts every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): Intake = Intake(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Intake?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idIntake)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeDouble(kcals)
        parcel.writeDouble(fats)
        parcel.writeDouble(hydratos)
        parcel.writeDouble(proteins)
        // isValidated travels as an int, 1 or 0, and reads back as true for any nonzero value.
        parcel.writeInt(if (isValidated) 1 else 0)
        parcel.writeString(observation)
        parcel.writeString(making)
    }
}

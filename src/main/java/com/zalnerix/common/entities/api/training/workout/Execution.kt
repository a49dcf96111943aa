/*
 * Holds four fields and implements Parcelable: writeToParcel flattens them into a Parcel, and the
 * nested Creator, published as a static CREATOR field, rebuilds an instance from one.
 */
package com.zalnerix.common.entities.api.training.workout

import android.os.Parcel
import android.os.Parcelable

data class Execution(
    val color: String,
    val id: Int,
    val idLanguage: Int,
    val name: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Execution> = Creator()
    }

    class Creator : Parcelable.Creator<Execution> {
        override fun createFromParcel(parcel: Parcel): Execution {
            // Reads in the exact order writeToParcel writes (string, int, int, string); a null
            // string makes the !! throw NullPointerException.
            return Execution(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Execution?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(color)
            writeInt(id)
            writeInt(idLanguage)
            writeString(name)
        }
    }

    override fun describeContents(): Int = 0
}

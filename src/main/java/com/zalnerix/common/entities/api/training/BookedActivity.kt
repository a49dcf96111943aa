/*
 * Holds one booked activity's name, photo, date, start time and duration, and can be written to
 * and rebuilt from an Android Parcel.
 */
package com.zalnerix.common.entities.api.training

import android.os.Parcel
import android.os.Parcelable

data class BookedActivity(
    val activityName: String,
    val activityPhoto: String,
    val dateProgram: String,
    val timeStart: String,
    val duration: Int
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; a null string makes the
     * !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * This field order is the parcel layout, so reordering it without reordering the constructor's
     * reads mixes the values up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(activityName)
        writeString(activityPhoto)
        writeString(dateProgram)
        writeString(timeStart)
        writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookedActivity> {
        override fun createFromParcel(parcel: Parcel): BookedActivity {
            return BookedActivity(parcel)
        }

        override fun newArray(size: Int): Array<BookedActivity?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a booking type's id and name through Android Parcels, restoring them in the order
 * written.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype

import android.os.Parcel
import android.os.Parcelable

data class CalendarBookingType(
    val id: Int,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    /**
     * Zero signals the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalendarBookingType> {
        override fun createFromParcel(parcel: Parcel): CalendarBookingType {
            // Reads the id before the name; a null name fails the non-null assertion.
            return CalendarBookingType(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CalendarBookingType?> {
            return arrayOfNulls(size)
        }
    }
}

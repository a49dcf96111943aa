/*
 * Carries a schedule id and a date string through Android Parcels, writing and reading the fields
 * in one fixed order.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

import android.os.Parcel
import android.os.Parcelable

data class TimetableBookingAction(
    val idSchedule: Int,
    val date: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idSchedule)
        parcel.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimetableBookingAction> {
        override fun createFromParcel(parcel: Parcel): TimetableBookingAction {
            // Reads back in write order; a null date in the parcel throws here.
            return TimetableBookingAction(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TimetableBookingAction?> = arrayOfNulls(size)
    }
}

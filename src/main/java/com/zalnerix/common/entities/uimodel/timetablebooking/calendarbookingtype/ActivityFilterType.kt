/*
 * Carries an activity's id, group activity id and name through Android Parcels.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype

import android.os.Parcel
import android.os.Parcelable

data class ActivityFilterType(
    val id: Int,
    val idGroupActivity: Int,
    val name: String
) : Parcelable {

    /**
     * Writes two ints then the name; createFromParcel must read in exactly this order, or the ids
     * would swap or misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(idGroupActivity)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActivityFilterType> {
        override fun createFromParcel(parcel: Parcel): ActivityFilterType {
            return ActivityFilterType(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActivityFilterType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries two lists of selected int ids through Android Parcels by writing each list's length and
 * then its values, which createFromParcel reads back with repeat loops in the same order.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype

import android.os.Parcel
import android.os.Parcelable

data class FilterTypeSelected(
    val groupInSelected: List<Int> = emptyList(),
    val activityIdSelected: List<Int> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For groups [3, 7] and empty activities, the parcel holds 2, 3, 7, 0.
        parcel.writeInt(groupInSelected.size)
        groupInSelected.forEach { parcel.writeInt(it) }
        parcel.writeInt(activityIdSelected.size)
        activityIdSelected.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterTypeSelected> {
        override fun createFromParcel(parcel: Parcel): FilterTypeSelected {
            // Each list is stored as its size followed by its elements
            return FilterTypeSelected(
                mutableListOf<Int>().apply {
                    // The count read first bounds the loop; zero yields an empty list.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                mutableListOf<Int>().apply {
                    // Starts right after the last group id.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FilterTypeSelected?> {
            return arrayOfNulls(size)
        }
    }
}

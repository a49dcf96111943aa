package com.zalnerix.common.entities.api.training.historical

import android.os.Parcel
import android.os.Parcelable

class HistoricalSessionsList : ArrayList<HistoricalSessionsListItem>, Parcelable {
    constructor()

    /**
     * Reads back the items written by writeToParcel so the parcel position stays aligned for
     * whatever follows.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readList(this, HistoricalSessionsListItem::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list items; the Parcel constructor reads them back in the same order.
        parcel.writeList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoricalSessionsList> {
        override fun createFromParcel(parcel: Parcel): HistoricalSessionsList {
            return HistoricalSessionsList(parcel)
        }

        override fun newArray(size: Int): Array<HistoricalSessionsList?> {
            return arrayOfNulls(size)
        }
    }

}

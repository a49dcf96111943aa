package com.zalnerix.common.entities.api.training.historical

import android.os.Parcel
import android.os.Parcelable

class HistoricalSessionsList : ArrayList<HistoricalSessionsListItem>, Parcelable {
    constructor()

    /**
     * Consumes the single int written by writeToParcel so the parcel position stays aligned for
     * whatever follows.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fixed marker int; the Parcel constructor reads exactly one int back.
        parcel.writeInt(1)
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

/*
 * Groups session records under a month number and parcels them as the month, then a count, then
 * each session inline; the Parcel constructor reads them back in that order.
 */
package com.zalnerix.common.entities.api.training.historical

import android.os.Parcel
import android.os.Parcelable

data class HistoricalSessionsListItem(
    val month: Int,
    val sessions: List<HistoricalSession>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<HistoricalSession>().apply {
            // The count read first sets how many sessions follow: 2 decodes two consecutive
            // records, and 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(HistoricalSession.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(month)

        val sessionsSize = sessions.size
        parcel.writeInt(sessionsSize)
        sessions.forEach {
            // Each session is written inline without a class name, so the reader must call
            // HistoricalSession's creator directly.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoricalSessionsListItem> {
        override fun createFromParcel(parcel: Parcel): HistoricalSessionsListItem {
            return HistoricalSessionsListItem(parcel)
        }

        override fun newArray(size: Int): Array<HistoricalSessionsListItem?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a single booking error, a numeric code plus four optional strings, and writes it to a
 * Parcel. writeToParcel emits code, then msg, message, actionFee and actionCredits. The parcel
 * constructor reads them back positionally in the same order, so reordering either side shifts
 * every later value.
 */
package com.zalnerix.common.entities.api.signalr

import android.os.Parcel
import android.os.Parcelable

data class BookingException(
    val code: Int,
    val msg: String?,
    val message: String?,
    val actionFee: String?,
    val actionCredits: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // writeString accepts null and readString returns null for it, so the nullable fields
        // survive a round trip.
        parcel.writeString(msg)
        parcel.writeString(message)
        parcel.writeString(actionFee)
        parcel.writeString(actionCredits)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingException> =
            object : Parcelable.Creator<BookingException> {
                override fun createFromParcel(parcel: Parcel): BookingException {
                    return BookingException(parcel)
                }

                override fun newArray(size: Int): Array<BookingException?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Bundles the errors of a booking response into a Parcelable list. Writing puts the error count
 * first, then each BookingException's own fields in sequence. Reading takes that count and
 * rebuilds exactly that many errors through BookingException.CREATOR, so both directions must
 * match field for field.
 */
package com.zalnerix.common.entities.api.signalr

import android.os.Parcel
import android.os.Parcelable

data class BookingArrayException(
    val errors: List<BookingException>
) : Parcelable {
    // Parcel layout: error count followed by each error, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { BookingException.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is non-nullable here, so no presence flag precedes the count.
        parcel.writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingArrayException> =
            object : Parcelable.Creator<BookingArrayException> {
                override fun createFromParcel(parcel: Parcel): BookingArrayException {
                    return BookingArrayException(parcel)
                }

                override fun newArray(size: Int): Array<BookingArrayException?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

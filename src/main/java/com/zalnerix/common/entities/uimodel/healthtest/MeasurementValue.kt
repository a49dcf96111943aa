/*
 * Holds one dated perimeter reading that can cross a Parcel, written as a float followed by the
 * date string.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class MeasurementValue(
    var perimeterValue: Float,
    var date: String
) : Parcelable {
    /**
     * Must consume fields in writeToParcel's order. A null date string fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(perimeterValue)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeasurementValue> {
        override fun createFromParcel(parcel: Parcel): MeasurementValue {
            return MeasurementValue(parcel)
        }

        override fun newArray(size: Int): Array<MeasurementValue?> {
            return arrayOfNulls(size)
        }
    }
}

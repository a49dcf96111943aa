/*
 * Describes one muscle group's measurement series, with its unit and dated values, and flattens it
 * into a Parcel so it can cross components.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class MeasurementsInfo(
    var type: MuscleGroup,
    var unit: String,
    var values: ArrayList<MeasurementValue>
) : Parcelable {
    /**
     * Reads the group name, the unit, then the count and items, mirroring writeToParcel. A name
     * absent from MuscleGroup throws.
     */
    constructor(parcel: Parcel) : this(
        MuscleGroup.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        // values are written as a count followed by each item, without per-item markers
        parcel.readInt().let { size ->
            ArrayList<MeasurementValue>(size).apply {
                repeat(size) { add(MeasurementValue.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(unit)
        // The count must come before the items so the reader knows how many to consume. With zero
        // values, only the count is written.
        parcel.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeasurementsInfo> {
        override fun createFromParcel(parcel: Parcel): MeasurementsInfo {
            return MeasurementsInfo(parcel)
        }

        override fun newArray(size: Int): Array<MeasurementsInfo?> {
            return arrayOfNulls(size)
        }
    }
}

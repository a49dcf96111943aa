/*
 * Holds one weight reading with its body-composition figures and a date string, and turns it into
 * an Android Parcel and back. Every figure except weight defaults to zero. writeToParcel and
 * CREATOR must keep the same field order, because a Parcel is read back by position only.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import android.os.Parcel
import android.os.Parcelable

data class WeightData(
    var weight: Float,
    var bodyFat: Float = 0F,
    var muscleMass: Float = 0F,
    var imc: Float = 0F,
    var boneMass: Float = 0F,
    var visceralFat: Float = 0F,
    var basalMetabolism: Float = 0F,
    var percentageWater: Float= 0F,
    var calories: Float= 0F,
    var adiposity: Float= 0F,
    var date: String,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0
    /**
     * Writes the ten floats first and the date last. The flags argument is not used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(weight)
        out.writeFloat(bodyFat)
        out.writeFloat(muscleMass)
        out.writeFloat(imc)
        out.writeFloat(boneMass)
        out.writeFloat(visceralFat)
        out.writeFloat(basalMetabolism)
        out.writeFloat(percentageWater)
        out.writeFloat(calories)
        out.writeFloat(adiposity)
        out.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<WeightData> {
        /**
         * Reads the values back in exactly the order writeToParcel wrote them. All eleven are
         * passed by position, so the constructor defaults never apply. The !! throws if the date
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): WeightData =
            WeightData(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!
            )

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<WeightData?> = arrayOfNulls(size)
    }
}

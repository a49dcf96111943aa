/*
 * Holds one weight reading with body-composition measures (totals plus per-limb and trunk muscle
 * and fat), alongside gender, age and height, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order into the positional constructor. That order is 1 float, the
 * nullable date string, 20 floats, then 3 ints, and both lists must stay in step.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import android.os.Parcel
import android.os.Parcelable

/**
 * Every measure defaults to 0f. gender, age and height have no defaults and come after defaulted
 * parameters, so callers that skip measures must pass those three by name.
 */
data class WeightDataPro(
    var weight: Float,
    var date: String?,
    var bodyFatPercentage: Float = 0f,
    var muscleMass: Float = 0f,
    var imc: Float = 0f,
    var visceralFat: Float = 0f,
    var basalMetabolism: Float = 0f,
    var boneMass: Float = 0f,
    var percentageWater: Float = 0f,
    var calories: Float = 0f,
    var adiposity: Float = 0f,
    var muscleKgTrunk:Float = 0f,
    var muscleKgLeftLeg:Float = 0f,
    var muscleKgRightLeg:Float = 0f,
    var muscleKgLeftArm:Float = 0f,
    var muscleKgRightArm:Float = 0f,
    var bodyFatRateTrunk:Float = 0f,
    var bodyFatKgTrunk:Float = 0f,
    var bodyFatKgLeftLeg:Float = 0f,
    var bodyFatKgRightLeg:Float = 0f,
    var bodyFatKgLeftArm:Float = 0f,
    var bodyFatKgRightArm:Float = 0f,
    var gender:Int,
    var age:Int,
    var height:Int) : Parcelable {

    /**
     * A Parcel stores no field names, only values in sequence. Adding or reordering a field here
     * needs the same change at the matching position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(weight)
        // A null date is written as null and read back as null by readString.
        out.writeString(date)
        out.writeFloat(bodyFatPercentage)
        out.writeFloat(muscleMass)
        out.writeFloat(imc)
        out.writeFloat(visceralFat)
        out.writeFloat(basalMetabolism)
        out.writeFloat(boneMass)
        out.writeFloat(percentageWater)
        out.writeFloat(calories)
        out.writeFloat(adiposity)
        out.writeFloat(muscleKgTrunk)
        out.writeFloat(muscleKgLeftLeg)
        out.writeFloat(muscleKgRightLeg)
        out.writeFloat(muscleKgLeftArm)
        out.writeFloat(muscleKgRightArm)
        out.writeFloat(bodyFatRateTrunk)
        out.writeFloat(bodyFatKgTrunk)
        out.writeFloat(bodyFatKgLeftLeg)
        out.writeFloat(bodyFatKgRightLeg)
        out.writeFloat(bodyFatKgLeftArm)
        out.writeFloat(bodyFatKgRightArm)
        out.writeInt(gender)
        out.writeInt(age)
        out.writeInt(height)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WeightDataPro> {
        /**
         * Each read fills the next constructor parameter by position, so the reads must match the
         * write order exactly.
         */
        override fun createFromParcel(parcel: Parcel) =
            WeightDataPro(
                parcel.readFloat(),
                parcel.readString(),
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
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<WeightDataPro?> {
            return arrayOfNulls(size)
        }
    }
}

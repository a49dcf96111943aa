/*
 * Carries four integer values, progress, repetition, weightRM and weightRepetition, and flattens
 * them into a Parcel and rebuilds them from it. writeToParcel and the CREATOR must agree on the
 * field order.
 */
package com.zalnerix.common.entities.api.healthtest.strengthtest

import android.os.Parcel
import android.os.Parcelable

data class StrengthRepetition(
    val progress: Int,
    val repetition: Int,
    val weightRM: Int,
    val weightRepetition: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four ints in constructor order, with no length or type marker, so a reader must
     * know exactly how many to read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
         out.writeInt(progress)
         out.writeInt(repetition)
         out.writeInt(weightRM)
         out.writeInt(weightRepetition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrengthRepetition> =
            object : Parcelable.Creator<StrengthRepetition> {
                override fun createFromParcel(parcel: Parcel): StrengthRepetition {
                    // Reads the ints back positionally; changing the order here or in
                    // writeToParcel would silently swap fields rather than fail.
                    return StrengthRepetition(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<StrengthRepetition?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

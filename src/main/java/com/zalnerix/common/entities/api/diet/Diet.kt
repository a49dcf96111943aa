/*
 * Holds a diet's macro percentages, calorie totals and its list of Intake entries, and writes them
 * to and reads them from an Android Parcel. writeToParcel and createFromParcel must use the same
 * field order. The intake list travels as a count followed by each Intake's own parcel data.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Diet(
    val fatPercentage: Double,
    val hydratesPercentage: Double,
    val id: Int,
    val intakes: ArrayList<Intake>,
    val kcalsCompleted: Double,
    val kcalsObjetive: Double,
    val proteinPercentage: Double
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Diet> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift
         * every later value.
         */
        override fun createFromParcel(parcel: Parcel): Diet {
            val fatPercentage = parcel.readDouble()
            val hydratesPercentage = parcel.readDouble()
            val id = parcel.readInt()
            // The count tells how many Intake records follow; with 0 the loop is skipped and
            // intakes stays empty.
            val intakesSize = parcel.readInt()
            val intakes = ArrayList<Intake>(intakesSize)
            for (i in 0 until intakesSize) {
                intakes.add(Intake.createFromParcel(parcel))
            }
            val kcalsCompleted = parcel.readDouble()
            val kcalsObjetive = parcel.readDouble()
            val proteinPercentage = parcel.readDouble()
            return Diet(
                fatPercentage,
                hydratesPercentage,
                id,
                intakes,
                kcalsCompleted,
                kcalsObjetive,
                proteinPercentage
            )
        }

        override fun newArray(size: Int): Array<Diet?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fatPercentage)
        parcel.writeDouble(hydratesPercentage)
        parcel.writeInt(id)
        // Size goes first so the reader knows how many entries to read back, e.g. 3 intakes write
        // 3 and then three Intake payloads.
        parcel.writeInt(intakes.size)
        intakes.forEach { intake ->
            intake.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(kcalsCompleted)
        parcel.writeDouble(kcalsObjetive)
        parcel.writeDouble(proteinPercentage)
    }
}

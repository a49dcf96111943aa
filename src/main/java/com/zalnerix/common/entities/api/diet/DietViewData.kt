/*
 * Bundles an optional MenuDietDay, a position and two flags, and passes them through an Android
 * Parcel; every field has a default, so an empty instance can be built.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

data class DietViewData(
    val menuDiet: MenuDietDay? = null,
    val dietPosition: Int = 0,
    val requestLOPD: Boolean = false,
    val generateDiet: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DietViewData> {
        override fun createFromParcel(parcel: Parcel): DietViewData {
            return DietViewData(
                if (parcel.readInt() == 0) null else MenuDietDay.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DietViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (menuDiet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            menuDiet.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dietPosition)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (requestLOPD) 1 else 0)
        parcel.writeInt(if (generateDiet) 1 else 0)
    }

}

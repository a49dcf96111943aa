/*
 * Parcels a day's diet by writing the date and then handing each Diet to its own writeToParcel,
 * rest first and workout second. createFromParcel must read them in that same order.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

/**
 * The member's diet for one date: the diet of a rest day and the diet of a workout day.
 */
data class MenuDietDay(
    val date: String,
    val restDiet: Diet,
    val workoutDiet: Diet
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuDietDay> {
        /**
         * A null date read from the parcel becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel): MenuDietDay = MenuDietDay(
            parcel.readString() ?: "",
            Diet.createFromParcel(parcel),
            Diet.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MenuDietDay?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        restDiet.writeToParcel(parcel, flags)
        workoutDiet.writeToParcel(parcel, flags)
    }
}

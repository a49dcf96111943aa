/*
 * Carries an optional test name and description, plus a required customization type, between
 * Android components. It writes them to a Parcel and reads them back in the same order.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType

data class HealthTestArguments(
    val nameTest: String? = null,
    val description: String? = null,
    val typeHealthTest: ProfileTabCustomizationType
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The type is restored by its enum name,
     * so a missing or unknown name throws instead of yielding a default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        ProfileTabCustomizationType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameTest)
        parcel.writeString(description)
        parcel.writeString(typeHealthTest.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthTestArguments> {
        override fun createFromParcel(parcel: Parcel): HealthTestArguments {
            return HealthTestArguments(parcel)
        }

        override fun newArray(size: Int): Array<HealthTestArguments?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one user's session for one center and makes it Parcelable: writeToParcel flattens the
 * fields in declaration order and CREATOR reads them back in that same order.
 */
package com.zalnerix.common.entities.api.login

import android.os.Parcel
import android.os.Parcelable

data class Account(

    val idUser: Int,
    val name: String,
    val photo: String? = null,
    val token: String,

    val centerId: Int,
    val centerName: String,
    val centerRequired2FA: Boolean,
    val codeLanguage: String,
    val isDefaultAccount: Boolean = false,
    val isEnabled2FA: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idUser)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeString(token)
        dest.writeInt(centerId)
        dest.writeString(centerName)
        // Booleans travel as ints 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (centerRequired2FA) 1 else 0)
        dest.writeString(codeLanguage)
        dest.writeInt(if (isDefaultAccount) 1 else 0)
        dest.writeInt(if (isEnabled2FA) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        /**
         * Reads must match the write order exactly, or every later field shifts; the !! on
         * non-null strings throws if such a slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}

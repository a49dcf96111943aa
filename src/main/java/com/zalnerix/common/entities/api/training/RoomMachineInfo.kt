/*
 * Holds ids, names and an image URL for a machine in a room, and round-trips through an Android
 * Parcel using writeToParcel and CREATOR.
 */
package com.zalnerix.common.entities.api.training

import android.os.Parcel
import android.os.Parcelable

data class RoomMachineInfo(
    val idExercise: Int,
    val idMachine: Int,
    val idRoom: Int,
    val machineName: String,
    val machineNumber: String,
    val roomName: String,
    val urlMachine: String,
    val withOwnPicture: Boolean
) : Parcelable {
    /**
     * Reads three ints, then four strings, then the flag, which matches the write order; a null
     * string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idExercise)
        parcel.writeInt(idMachine)
        parcel.writeInt(idRoom)
        parcel.writeString(machineName)
        parcel.writeString(machineNumber)
        parcel.writeString(roomName)
        parcel.writeString(urlMachine)
        // The flag is stored as 1 or 0, and the constructor reads any nonzero int back as true.
        parcel.writeInt(if (withOwnPicture) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomMachineInfo> {
        override fun createFromParcel(parcel: Parcel): RoomMachineInfo {
            return RoomMachineInfo(parcel)
        }

        /**
         * Returns an array of the requested size, filled with nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<RoomMachineInfo?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps a single image URL as a Parcelable so it can travel between Android components;
 * writeToParcel writes url and CREATOR reads it back in the same order.
 */
package com.zalnerix.common.entities.api

import android.os.Parcel
import android.os.Parcelable

data class Image(val url: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // The !! throws if the parcel holds a null string at this position.
            return Image(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps an optional image URL and implements Parcelable by hand. It writes the single nullable
 * string and reads it back in the same order.
 */
package com.zalnerix.common.entities.api.workout.programs

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val url: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel.readString())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls<Image?>(size)
        }
    }
}

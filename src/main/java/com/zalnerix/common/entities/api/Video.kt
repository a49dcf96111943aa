/*
 * A video with a main image and an optional secondary image that can pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package com.zalnerix.common.entities.api

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val idVideo: Int,
    val description: String? = null,
    val idVideoUrl: String? = null,
    val image: Image,
    val imageSecondary: Image? = null,
    val isFree: Boolean = true,
    val title: String? = null,
    val type: Int,
    val url: String? = null,
    val isValidated: Boolean = false
):Parcelable {

    /**
     * The main image is written inline with no presence flag, which works because its type is
     * non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idVideo)
        parcel.writeString(description)
        parcel.writeString(idVideoUrl)
        image.writeToParcel(parcel, flags)
        imageSecondary?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // Booleans are written as 1 or 0, and the reader takes any nonzero int as true.
        parcel.writeInt(if (isFree)1 else 0)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeInt(if (isValidated)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                Image.CREATOR.createFromParcel(parcel),
                // a flag tells whether a secondary image follows
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Used when Video arrays are read from a parcel; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

}

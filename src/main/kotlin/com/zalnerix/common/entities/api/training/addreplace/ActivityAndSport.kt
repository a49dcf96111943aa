/*
 * Holds an activity and a sport that screens pass to each other as hand-written Parcelables. Each
 * class writes its fields in declaration order, and its Parcel constructor reads them back in that
 * same order. Each one has a JvmField CREATOR that Android finds by name.
 */
package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcel
import android.os.Parcelable

/** A centre's activity that a member logs or adds to a session (its id, name, image and description). */
data class Activity(
    val id: Int,
    val name: String,
    val image: String? = null,
    /** How long the activity lasts, the duration that a log of it starts with. */
    val durationSeconds: Int = 0,
    val description: String? = null
) : Parcelable {
    /**
     * A null name read from the parcel becomes empty, since name is non-null; image and
     * description may stay null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString(), parcel.readInt(), parcel.readString())

    /** The activity's picture, the image that the backend sends. */
    val photo: String? get() = image

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
        // durationSeconds sits between image and description in both the reads and the writes, so
        // it must keep that place.
        parcel.writeInt(durationSeconds)
        parcel.writeString(description)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = object : Parcelable.Creator<Activity> {
            override fun createFromParcel(parcel: Parcel) = Activity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Activity>(size)
        }
    }
}

/** A sport that a member logs or adds to a session (its id, name, image and description). */
data class Sport(
    val id: Int,
    val name: String,
    val image: String? = null,
    val description: String? = null
) : Parcelable {
    /**
     * Uses the same layout as Activity without durationSeconds; a null name becomes empty.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sport> = object : Parcelable.Creator<Sport> {
            override fun createFromParcel(parcel: Parcel) = Sport(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Sport>(size)
        }
    }
}

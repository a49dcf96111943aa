/*
 * Bundles what a calendar registration needs into a Parcel: an id, an optional activity, sport and
 * exercise, an edit flag and a time. Each optional object is preceded by an int flag, 1 when it is
 * present and 0 when it is null. The constructor checks that flag before reading the object, so
 * the reader and writer must keep the same order.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport

data class RegisterInCalendarDetailsData(
    val subFilterId: Int,
    val activity: Activity? = null,
    val sport: Sport? = null,
    val exercise: Exercise? = null,
    val isEdition: Boolean = false,
    val timeInMillis: Long = -1
) : Parcelable {
    /**
     * Any nonzero flag counts as present. A 0 flag moves straight on to the next field without
     * reading any object data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let {
            if (it != 0) {
                Activity.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                Sport.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                Exercise.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },

        parcel.readInt() != 0, parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subFilterId)
        if (activity != null) {
            parcel.writeInt(1)
            activity.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (sport != null) {
            parcel.writeInt(1)
            sport.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (exercise != null) {
            parcel.writeInt(1)
            exercise.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isEdition) 1 else 0)
        // Written even when it holds the default -1, so the reader always reads a long here.
        parcel.writeLong(timeInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterInCalendarDetailsData> {
        override fun createFromParcel(parcel: Parcel): RegisterInCalendarDetailsData {
            return RegisterInCalendarDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<RegisterInCalendarDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}

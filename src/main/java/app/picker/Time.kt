/*
 * Mutable hours, minutes and seconds that can be passed in an Android Parcel and printed as a
 * clock string. Writing and reading the parcel must use the same field order.
 */
package app.picker

import android.os.Parcel
import android.os.Parcelable

data class Time(
    override var hours: Int = 0,
    override var minutes: Int = 0,
    override var seconds: Int = 0
) : TimeValue, Parcelable {
    companion object CREATOR : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            // The reads must stay in the same order as the writes in writeToParcel: hours, then
            // minutes, then seconds.
            return Time(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }


    }

    override fun toString(): String {

        // Each value below 10 gets one leading zero, so 7, 5 and 30 print as 07:05:30.
        val hoursPrefix = if (hours < 10) "0" else ""
        val minutesPrefix = if (minutes < 10) "0" else ""
        val secondsPrefix = if (seconds < 10) "0" else ""

        return "$hoursPrefix$hours:$minutesPrefix$minutes:$secondsPrefix$seconds"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(hours)
            writeInt(minutes)
            writeInt(seconds)
        }
    }
}

/*
 * Holds one chart point and carries it between screens as a Parcelable.
 */
package chartdata

import android.os.Parcel
import android.os.Parcelable

/**
 * One point of a line chart: x is the position on the axis (the index of its label), y the value.
 */
data class ChartEntry(val x: Float, val y: Float) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The floats are written x first; createFromParcel reads them in the same order, and
        // Kotlin evaluates arguments left to right, so each value lands back in its place.
        dest.writeFloat(x)
        dest.writeFloat(y)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChartEntry> {
        override fun createFromParcel(parcel: Parcel) = ChartEntry(parcel.readFloat(), parcel.readFloat())
        override fun newArray(size: Int) = arrayOfNulls<ChartEntry>(size)
    }
}

/*
 * Describes one plotted series (its color, points, axis side, unit, granularity and optional lower
 * and upper bounds) and makes it Parcelable. writeToParcel and LineChartEntryCreator share one
 * field order. The boolean is sent as a 0/1 int, and each nullable bound is sent as a presence int
 * followed by the float only when the bound is set. Equality and hashing cover every field, so two
 * series that rebuild from identical parcels compare equal.
 */
package app.chart

import android.os.Parcel
import android.os.Parcelable
import chartdata.ChartEntry

class LineChartEntry(
    val color: Int,
    val entries: ArrayList<ChartEntry>,
    val rightDependency: Boolean = false,
    val unit: String = "",
    val granularity: Float = 20F,
    val minValue: Float? = null,
    val maxValue: Float? = null
) : Parcelable {

    class LineChartEntryCreator : Parcelable.Creator<LineChartEntry> {
        override fun createFromParcel(parcel: Parcel): LineChartEntry {
            return parcel.run {
                LineChartEntry(
                    color = readInt(),
                    entries = arrayListOf<ChartEntry>().apply {
                        // This loop runs exactly as many times as the count written before the
                        // points in writeToParcel.
                        repeat(readInt()) {
                            // Each point was written with writeParcelable, which also records its
                            // class name. Reading it back therefore needs a class loader, and the
                            // loader of this class is used to find ChartEntry.
                            add(readParcelable<ChartEntry>(LineChartEntry::class.java.classLoader)!!)
                        }
                    },
                    rightDependency = readInt() != 0,
                    unit = readString()!!,
                    granularity = readFloat(),
                    minValue = if (readInt() != 0) readFloat() else null,
                    maxValue = if (readInt() != 0) readFloat() else null,
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<LineChartEntry>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(color)
            writeInt(entries.size)
            entries.forEach {
                writeParcelable(it, flags)
            }
            // The reader treats any non-zero int as true, not just 1.
            writeInt(if (rightDependency) 1 else 0)
            writeString(unit)
            writeFloat(granularity)
            // The flag tells the reader whether a float follows. For example, minValue null and
            // maxValue 5f write 0, then 1, 5.0, and they read back as null and 5f.
            if (minValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(minValue)
            }
            if (maxValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(maxValue)
            }
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineChartEntry) return false
        if (color != other.color) return false
        if (entries != other.entries) return false
        if (rightDependency != other.rightDependency) return false
        if (unit != other.unit) return false
        if (granularity.compareTo(other.granularity) != 0) return false
        if (minValue != other.minValue) return false
        if (maxValue != other.maxValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color
        result = 31 * result + entries.hashCode()
        result = 31 * result + (if (rightDependency) 1 else 0)
        result = 31 * result + unit.hashCode()
        result = 31 * result + granularity.hashCode()
        // A null bound hashes to 0, which is also the hash of 0f, so these two can collide; equals
        // still tells them apart.
        result = 31 * result + (minValue?.hashCode() ?: 0)
        result = 31 * result + (maxValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LineChartEntry(" +
                "color=$color, " +
                "entries=$entries, " +
                "rightDependency=$rightDependency, " +
                "unit=$unit, " +
                "granularity=$granularity, " +
                "minValue=$minValue, " +
                "maxValue=$maxValue)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineChartEntry> = LineChartEntryCreator()
    }
}

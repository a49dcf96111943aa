/*
 * Carries a chart's x labels, its line series, its text color and its font across an Android
 * Parcel, with value equality and a readable text form. writeToParcel and LineChartDataCreator use
 * one shared field order, so a change to either side needs the same change to the other. CREATOR
 * is the static field the Parcel API looks up to rebuild the object.
 */
package app.chart

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class LineChartData(
    val xVals: ArrayList<String>,
    val data: ArrayList<LineChartEntry>,
    val colorText: Int,
    val font: Int,
) : Parcelable {
    class LineChartDataCreator : Parcelable.Creator<LineChartData> {
        /**
         * The !! holds for parcels written by this class, because writeStringList is only ever
         * given the non-null xVals.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            LineChartData(
                xVals = createStringArrayList()!!,
                data = ArrayList<LineChartEntry>().apply {
                    // Entries are written inline, so they are read back through their CREATOR
                    repeat(readInt()) {
                        add(LineChartEntry.CREATOR.createFromParcel(parcel))
                    }
                },
                colorText = readInt(),
                font = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LineChartData>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeStringList(xVals)
            // No marker is written per entry, so this count is the only thing that tells the
            // reader how many inline entries follow.
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(colorText)
            writeInt(font)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineChartData) return false
        if (xVals != other.xVals) return false
        if (data != other.data) return false
        if (colorText != other.colorText) return false
        if (font != other.font) return false
        return true
    }

    /**
     * The hash mixes the same four fields that equals compares, using a multiplier of 31; for
     * field hashes 1, 2, 3 and 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = xVals.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + colorText.hashCode()
        result = 31 * result + font.hashCode()
        return result
    }

    override fun toString() =
        "LineChartData(xVals=$xVals, data=$data, colorText=$colorText, font=$font)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineChartData> = LineChartDataCreator()
    }
}

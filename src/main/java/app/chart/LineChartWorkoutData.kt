/*
 * Holds chart x labels, a pair made of line series and a string list, a text color and a font, and
 * makes them Parcelable. Fields are written in this order: xVals, the typed entry list, the pair's
 * string list, colorText, font. The creator reads them back in that same order. Here the entries
 * go through writeTypedList, which marks each element, while LineChartData writes its entries
 * inline after a bare count, so the two classes' parcel layouts are not interchangeable.
 */
package app.chart

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class LineChartWorkoutData(
    val xVals: ArrayList<String>,
    val data: Pair<ArrayList<LineChartEntry>, ArrayList<String>>,
    val colorText: Int,
    val font: Int,
) : Parcelable {
    class LineChartWorkoutDataCreator : Parcelable.Creator<LineChartWorkoutData> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            LineChartWorkoutData(
                xVals = createStringArrayList()!!,
                data = Pair(createTypedArrayList(LineChartEntry.CREATOR)!!, createStringArrayList()!!),
                colorText = readInt(),
                font = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LineChartWorkoutData>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeStringList(xVals)
            // The pair's two lists are written one after the other, as its entries are Parcelable
            // and not Serializable.
            writeTypedList(data.first)
            writeStringList(data.second)
            writeInt(colorText)
            writeInt(font)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null and does not match, so null is rejected
        // here too.
        if (javaClass != other?.javaClass) return false

        other as LineChartWorkoutData

        if (xVals != other.xVals) return false
        // Pair equality compares both lists element by element.
        if (data != other.data) return false
        if (colorText != other.colorText) return false
        if (font != other.font) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xVals.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + colorText
        result = 31 * result + font
        return result
    }

    override fun toString(): String {
        return "LineChartWorkoutData(" +
                "xVals=$xVals, " +
                "data=$data, " +
                "colorText=$colorText, " +
                "font=$font)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineChartWorkoutData> = LineChartWorkoutDataCreator()
    }
}

/*
 * Holds one GMT calendar breakdown together with its epoch-millisecond timestamp. Ordering looks
 * only at the timestamp, while equality and hashing compare every field. The internal constructor
 * limits creation to this module, where GmtDates.fromMillis fills all fields from a single
 * Calendar reading so they agree with the timestamp.
 */
package app.gmtdate

class GmtDate internal constructor(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
): Comparable<GmtDate>{

    /**
     * Two dates with the same millis compare as 0 here, because no other field is checked.
     */
    override fun compareTo(other: GmtDate): Int = when {
        timestamp < other.timestamp -> -1
        timestamp == other.timestamp -> 0
        else -> 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmtDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        // Folds the 64-bit timestamp into an Int by xoring its high and low halves.
        result = 31 * result + (timestamp xor (timestamp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
    }
    /**
     * Builds and discards the epoch date when the companion initializes, which also initializes
     * GmtDates and its GMT zone.
     */
    companion object{ init { GmtDates.fromMillis(0) } }
}

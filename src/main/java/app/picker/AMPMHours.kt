/*
 * Immutable time value with a day-time code, whose hash combines the fields with multiplier 31 and
 * whose text shows a label looked up from that code.
 */
package app.picker

import app.dispatch.MiscHelpers
import app.support.EnumHelpers

data class AMPMHours(
    override val hours: Int,
    override val minutes: Int,
    override val seconds: Int,
    val dayTime: Int
) : TimeValue {

    override fun hashCode(): Int {
        // Example: hours 1, minutes 2, seconds 3 give 31806 plus the day-time hash.
        return ((hours * 31 + minutes) * 31 + seconds) * 31 + EnumHelpers.hashCodeOf(dayTime)
    }

    override fun toString(): String {

        return "AMPMHours(hours=$hours, " +
                "minutes=$minutes, " +
                "seconds=$seconds, " +
                "dayTime=${MiscHelpers.getAmPmLabel(
                    dayTime
                )})"
    }
}

/*
 * Builds three activity-level bands from a sex code and an age, selecting the bounds through
 * nested when blocks. It derives the full span from the first band's start to the last band's end.
 * Sex codes other than 0 or 1, and negative ages, take the else branches.
 */
package health.ranges

import app.rangeslider.SliderRange
import health.status.PhysicalActivityLevel

class FitnessRanges(val value: Float, val sex: Int, val age: Int, val unit: String) {

    // Bands depend on the sex code (0 or 1) and the age bracket.
    fun buildRanges(): List<SliderRange> {
        return listOf(
            SliderRange(PhysicalActivityLevel.LOW.labelRes, PhysicalActivityLevel.LOW.colorRes, 0f..when(sex) {
                // The same age brackets apply here: below 40, 40 to 59, and 60 and up; sex 0 at
                // age 50 gets a low band of 0..39.9999.
                0 -> when(age) {
                    in 0 until 40 -> 42.9999f
                    in 40 until 60 -> 39.9999f
                    in 60..Int.MAX_VALUE -> 37.9999f
                    else -> 42.9999f
                }
                1 -> when(age) {
                    in 0 until 40 -> 34.9999f
                    in 40 until 60 -> 32.9999f
                    in 60..Int.MAX_VALUE -> 27.9999f
                    else -> 34.9999f
                }
                else -> 34.9999f
            }),
            SliderRange(PhysicalActivityLevel.NORMAL.labelRes, PhysicalActivityLevel.NORMAL.colorRes, when(sex) {
                // In each age bracket for either sex, the normal band begins at the whole number
                // just above the low band's .9999 end, for example 40 after 39.9999.
                0 -> when(age) {
                    in 0 until 40 -> 43f..55.9999f
                    in 40 until 60 -> 40f..49.9999f
                    in 60..Int.MAX_VALUE -> 38f..56.9999f
                    else -> 43f..55.9999f
                }
                1 -> when(age) {
                    in 0 until 40 -> 35f..40.9999f
                    in 40 until 60 -> 33f..37.9999f
                    in 60..Int.MAX_VALUE -> 28f..32.9999f
                    else -> 35f..40.9999f
                }
                else -> 35f..40.9999f
            }),
            SliderRange(PhysicalActivityLevel.EXCELLENT.labelRes, PhysicalActivityLevel.EXCELLENT.colorRes, when(sex) {
                // The excellent band's end fixes the top of the span, so sex 0 at age 30 spans
                // 0f..99f.
                0 -> when(age) {
                    in 0 until 40 -> 56f..99f
                    in 40 until 60 -> 50f..90f
                    in 60..Int.MAX_VALUE -> 57f..95f
                    else -> 56f..99f
                }
                1 -> when(age) {
                    in 0 until 40 -> 41f..76f
                    in 40 until 60 -> 38f..71f
                    in 60..Int.MAX_VALUE -> 33f..61f
                    else -> 41f..76f
                }
                else -> 56f..99f
            })
        )
    }

    // Overall span: start of the first band to the end of the last band.
    val range: ClosedFloatingPointRange<Float>
        get() {
            // The two buildRanges calls rebuild the list each time; the first band's start is
            // always 0f here.
            val min = buildRanges().first().valueRange.start
            val max = buildRanges().last().valueRange.endInclusive
            return min..max
        }
}

/*
 * Builds four body-fat bands for a sex code and an age, choosing each band's bounds through nested
 * when blocks. It reports the overall span from the first band's start to the last band's end.
 * Ages below 0, and sex codes other than 0 or 1, fall through to the else branches. Every call
 * returns a fresh list, and the span getter calls it twice.
 */
package health.ranges

import app.rangeslider.SliderRange
import health.status.BodyFatCategory

class BodyFatRanges(val sex: Int, val age: Int, val value: Float) {

    // Bands depend on the sex code (0 or 1) and the age bracket.
    fun buildRanges(): List<SliderRange> {
        return listOf(
            SliderRange(BodyFatCategory.LOW.labelRes, BodyFatCategory.LOW.colorRes, 0f..when(sex) {
                // The age brackets are 0 to 39, 40 to 59, and 60 and up, and Int.MAX_VALUE closes
                // the last one; for sex 0 at age 45 the low band is 0..9.9999.
                0 -> when(age) {
                    in 0 until 40 -> 7.9999f
                    in 40 until 60 -> 9.9999f
                    in 60..Int.MAX_VALUE -> 11.9999f
                    else -> 7.9999f
                }
                1 -> when(age) {
                    in 0 until 40 -> 16.9999f
                    in 40 until 60 -> 21.9999f
                    in 60..Int.MAX_VALUE -> 22.9999f
                    else -> 16.9999f
                }
                else -> 16.9999f
            }),
            SliderRange(BodyFatCategory.OPTIMAL.labelRes, BodyFatCategory.OPTIMAL.colorRes, when(sex) {
                // In all three age brackets for sex 0, the optimal band starts at the whole number
                // just above the low band's end, for example 10 after 9.9999 for ages 40 to 59.
                0 -> when(age) {
                    in 0 until 40 -> 8f..18.9999f
                    in 40 until 60 -> 10f..20.9999f
                    in 60..Int.MAX_VALUE -> 12f..22.9999f
                    else -> 0f..23.9999f
                }
                1 -> when(age) {
                    in 0 until 40 -> 17f..29.9999f
                    in 40 until 60 -> 22f..32.9999f
                    in 60..Int.MAX_VALUE -> 23f..34.9999f
                    else -> 17f..29.9999f
                }
                else -> 17f..29.9999f
            }),
            SliderRange(BodyFatCategory.OVERWEIGHT.labelRes, BodyFatCategory.OVERWEIGHT.colorRes, when(sex) {
                0 -> when(age) {
                    in 0 until 40 -> 19f..22.9999f
                    in 40 until 60 -> 21f..26.9999f
                    in 60..Int.MAX_VALUE -> 23f..28.9999f
                    else -> 19f..22.9999f
                }
                1 -> when(age) {
                    in 0 until 40 -> 30f..35.9999f
                    in 40 until 60 -> 33f..39.9999f
                    in 60..Int.MAX_VALUE -> 35f..40.9999f
                    else -> 30f..35.9999f
                }
                else -> 30f..35.9999f
            }),
            SliderRange(BodyFatCategory.OBESE.labelRes, BodyFatCategory.OBESE.colorRes, when(sex) {
                // The obese band's end sets the top of the span, so sex 0 at age 30 gives a span
                // of 0f..27f.
                0 -> when(age) {
                    in 0 until 40 -> 23f..27f
                    in 40 until 60 -> 27f..31f
                    in 60..Int.MAX_VALUE -> 29f..35f
                    else -> 23f..27f
                }
                1 -> when(age) {
                    in 0 until 40 -> 36f..47f
                    in 40 until 60 -> 40f..55f
                    in 60..Int.MAX_VALUE -> 41f..58f
                    else -> 36f..47f
                }
                else -> 36f..47f
            })
        )
    }

    // Overall span: start of the first band to the end of the last band.
    val range: ClosedFloatingPointRange<Float>
        get() {
            // This relies on the list being ordered lowest band first rather than on scanning the
            // bands; sex 1 at age 65 yields 0f..58f.
            val min = buildRanges().first().valueRange.start
            val max = buildRanges().last().valueRange.endInclusive
            return min..max
        }

}

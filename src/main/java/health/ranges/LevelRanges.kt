/*
 * Builds three level bands from a sex code alone and exposes their overall span, so a sex 0
 * instance spans 30f..80f and a sex 1 instance spans 30f..75f.
 */
package health.ranges

import app.rangeslider.SliderRange
import health.status.LevelCategory

class LevelRanges(val sex: Int, val value: Float) {

    // Bands depend on the sex code (0 or 1).
    fun buildRanges(): List<SliderRange> {
        return listOf(
            SliderRange(LevelCategory.LOW.labelRes, LevelCategory.LOW.colorRes, when(sex) {
                // Codes other than 0 or 1 fall to the else branch, which for this band matches sex
                // 1.
                1 -> 30f..44.9999f
                0 -> 30f..49.9999f
                else -> 30f..44.9999f
            }),
            SliderRange(LevelCategory.OPTIMAL.labelRes, LevelCategory.OPTIMAL.colorRes, when(sex) {
                1 -> 45f..59.9999f
                0 -> 50f..64.9999f
                else -> 35f..40.9999f
            }),
            SliderRange(LevelCategory.HIGH.labelRes, LevelCategory.HIGH.colorRes, when(sex) {
                1 -> 60f..75f
                0 -> 65f..80f
                else -> 60f..75f
            })
        )
    }

    // Overall span: start of the first band to the end of the last band.
    val range: ClosedFloatingPointRange<Float>
        get() {
            // The list is rebuilt on each access, and the span is taken from list order rather
            // than by scanning the bands.
            val min = buildRanges().first().valueRange.start
            val max = buildRanges().last().valueRange.endInclusive
            return min..max
        }
}

/*
 * Defines four fixed BMI bands in a companion object and derives their span from the first band's
 * start and the last band's end, which always gives 0f..50f.
 */
package health.ranges

import app.rangeslider.SliderRange
import health.status.BmiCategory

class BmiRanges(val value: Float) {

    companion object {

        fun buildRanges(): List<SliderRange> {
            // The bands are listed lowest first, and the span getter depends on that order; each
            // upper end stops at .9999, so a whole value such as 25 falls in one band only.
            return listOf(
                SliderRange(BmiCategory.LOW.labelRes, BmiCategory.LOW.colorRes, 0f..18.5999f),
                SliderRange(BmiCategory.OPTIMAL.labelRes, BmiCategory.OPTIMAL.colorRes, 18.6f..24.9999f),
                SliderRange(BmiCategory.OVERWEIGHT.labelRes, BmiCategory.OVERWEIGHT.colorRes, 25f..29.9999f),
                SliderRange(BmiCategory.OBESE.labelRes, BmiCategory.OBESE.colorRes, 30f..50f)
            )
        }

        // Overall span: start of the first band to the end of the last band.
        val range: ClosedFloatingPointRange<Float>
            get() {
                val min = buildRanges().first().valueRange.start
                val max = buildRanges().last().valueRange.endInclusive
                return min..max
            }
    }
}

/*
 * Defines four fixed risk-score bands in a companion object, so the bands and their span need no
 * instance; the span is always 1f..20f.
 */
package health.ranges

import app.rangeslider.SliderRange
import health.status.HealthStatus

class RiskRanges(val value: Float) {

    companion object {

        fun buildRanges(): List<SliderRange> {
            // The bands are listed lowest first, and each upper end stops at .9999, so a whole
            // score such as 5 lands in exactly one band.
            return listOf(
                SliderRange(HealthStatus.EXCELLENT.labelRes, HealthStatus.EXCELLENT.colorRes, 1f..4.9999f),
                SliderRange(HealthStatus.NORMAL.labelRes, HealthStatus.NORMAL.colorRes, 5f..9.9999f),
                SliderRange(HealthStatus.IMPROVABLE.labelRes, HealthStatus.IMPROVABLE.colorRes, 10f..14.9999f),
                SliderRange(HealthStatus.DANGEROUS.labelRes, HealthStatus.DANGEROUS.colorRes, 15f..20f)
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

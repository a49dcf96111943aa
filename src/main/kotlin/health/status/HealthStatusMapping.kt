/*
 * Each function turns a reading's ranges object into a HealthStatus through the private status
 * function. The metrics differ only in symbol, type, span and bands. BMI and visceral fat take
 * their span and bands from companion members of their ranges class, while body fat, muscle mass
 * and water read them from the instance.
 */
package health.status

import app.compose.healthstatus.HealthStatus
import app.compose.healthstatus.HealthStatusType
import app.rangeslider.SliderRange
import com.proyecto.sportclub.custom.R
import health.ranges.BmiRanges
import health.ranges.BodyFatRanges
import health.ranges.FitnessRanges
import health.ranges.LevelRanges
import health.ranges.RiskRanges

/*
 * A measured value placed on its bands: the slider shows it clamped to the whole span, the label
 * shows it as measured, and it takes the colour of the band it falls in.
 */

private fun status(
    value: Float,
    symbol: String,
    type: HealthStatusType,
    totalRange: ClosedFloatingPointRange<Float>,
    ranges: List<SliderRange>
): HealthStatus = HealthStatus(
    value = value.coerceIn(totalRange),
    labelValue = value,
    symbol = symbol,
    color = ranges.firstOrNull { value in it.valueRange }?.colorRes ?: R.color.gray_tint_icon,
    type = type,
    totalRange = totalRange,
    ranges = ranges
)

/**
 * Example: with a span of 10..50 and a value of 55, the slider sits at 50 but the label reads 55.
 * A value that falls in no band gets the gray tint, and if bands overlap, the first match in the
 * list wins.
 */
fun toStatus(ranges: BmiRanges): HealthStatus =
    status(ranges.value, "", HealthStatusType.BMI, BmiRanges.range, BmiRanges.buildRanges())

fun toBodyFatStatus(ranges: BodyFatRanges): HealthStatus =
    status(ranges.value, "%", HealthStatusType.BODY_FAT, ranges.range, ranges.buildRanges())

fun toMuscleMassStatus(ranges: FitnessRanges): HealthStatus =
    status(ranges.value, ranges.unit, HealthStatusType.MUSCLE_MASS, ranges.range, ranges.buildRanges())

fun toVisceralFatStatus(ranges: RiskRanges): HealthStatus =
    status(ranges.value, "", HealthStatusType.VISCERAL_FAT, RiskRanges.range, RiskRanges.buildRanges())

fun toWaterStatus(ranges: LevelRanges): HealthStatus =
    status(ranges.value, "%", HealthStatusType.WATER, ranges.range, ranges.buildRanges())

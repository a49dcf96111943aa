/*
 * Immutable data holding a reading with its label value, symbol, color, type, total float range
 * and slider ranges.
 */
package app.compose.healthstatus

import app.rangeslider.SliderRange

data class HealthStatus(
  val value: Float,
  val labelValue: Float,
  val symbol: String,
  val color: Int,
  val type: HealthStatusType,
  val totalRange: ClosedFloatingPointRange<Float>,
  val ranges: List<SliderRange>,
)

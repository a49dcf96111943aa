/*
 * Holds inclusive bounds: WeightRange.isValid accepts 30.0 and 300.0 but rejects 29.9, and
 * heightRange covers 100 through 250.
 */
package config

/**
 * The weights (kg) and heights (cm) that the diet generation form accepts.
 */
object DietLimits {
    val weightRange = WeightRange(30.0, 300.0)
    val heightRange = 100..250

    class WeightRange(private val min: Double, private val max: Double) {
        fun isValid(weight: Double): Boolean = weight in min..max
    }
}

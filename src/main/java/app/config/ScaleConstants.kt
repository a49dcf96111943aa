package app.config

object ScaleConstants {

    val chartSize = 100..290

    /**
     * These are closed ranges: 200.9 is inside, and high and medium share the same bounds.
     */
    val highBarHeight = 1f..200.9f
    val mediumBarHeight = 1f..200.9f
    val lowBarHeight = 1f..99.9f
    val shortBarHeight = 1f..149.9f

    /**
     * Accepted values of the weighing form, in metric units: kilograms for weight and muscle mass,
     * centimetres for height, percent for body fat. The classic scale also only reports full body
     * composition for a height inside heightRange.
     */
    val weightRange = 20f..250f
    val heightRange = 100..250
    val imcRange = 10f..60f
    val fatRange = 3f..70f
    val muscleMassRange = 10f..150f

}

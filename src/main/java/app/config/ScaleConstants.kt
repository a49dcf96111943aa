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

}
